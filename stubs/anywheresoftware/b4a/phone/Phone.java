// Stand-in for B4A's Phone library, a device (not rebuilt here): it tells the SDK level of the
// running Android, and has no telephony and no settings, so the device id and settings are empty.
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public String GetSettings(String setting) {
		return "";
	}

	public static class PhoneId {
		public String GetDeviceId() {
			return "";
		}
	}
}
