// Stand-in for the B4A ByteConverter library (served by no registry).
package anywheresoftware.b4a.agraham.byteconverter;

import java.util.HexFormat;

public class ByteConverter {
	/** Two lower-case hex digits a byte. */
	public String HexFromBytes(byte[] data) {
		return HexFormat.of().formatHex(data);
	}
}
