import b4a.example2.shahrdad;

import java.util.HexFormat;

/**
 * The class shahrdad initialized with a made-up key: it stays locked, so its guarded jobs give
 * their locked answers; the key derivation is not guarded and runs.
 */
public class ShahrdadExample {
	public static void main(String[] args) throws Exception {
		shahrdad s = new shahrdad();
		// Any key but the right one leaves _unlocked false. The guarded jobs then answer "" and
		// smscount answers 0.
		s._initialize(null, "made-up key");
		System.out.println("unlocked: " + s._unlocked + ", salt length: " + s._salt_length);
		System.out.println("encodeasciiletters(\"abc\"): \"" + s._encodeasciiletters("abc") + "\"");
		System.out.println("encrypttext(\"hello\", \"k\"): \"" + s._encrypttext("hello", "k") + "\"");
		System.out.println("toenglishdigits(\"۱۴۰۳/۰۵/۱۲\"): \"" + s._toenglishdigits("۱۴۰۳/۰۵/۱۲") + "\"");
		System.out.println("sha1hex(\"abc\"): \"" + s._sha1hex("abc") + "\"");
		System.out.println("persiantogregorian(1403, 1, 1): \"" + s._persiantogregorian(1403, 1, 1) + "\"");
		System.out.println("smscount(\"hello\"): " + s._smscount("hello"));
		// The salt has 16 bytes, the same as _salt_length. derivekey gives 32 bytes, printed as 64
		// hex digits.
		byte[] salt = "0123456789abcdef".getBytes("UTF8");
		System.out.println("derivekey(\"k\", \"0123456789abcdef\"): " + HexFormat.of().formatHex(s._derivekey("k", salt)));
	}
}
