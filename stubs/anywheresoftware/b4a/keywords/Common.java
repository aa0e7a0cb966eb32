// Stand-in for B4A's runtime keywords Common (served by no registry): the keywords this project
// calls, all static, since class modules call them through a field __c that stays null.
package anywheresoftware.b4a.keywords;

import java.io.UnsupportedEncodingException;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;

	public static char Chr(int unicodeValue) {
		return (char) unicodeValue;
	}

	public static int Asc(char c) {
		return c;
	}

	public static String BytesToString(byte[] data, int startOffset, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, startOffset, length, charset);
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	/** The number with at least minimumIntegers digits and at most maximumFractions decimals. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance();
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		return format.format(number);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
