// Stand-in for B4A's runtime keywords Bit (served by no registry).
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int Xor(int n1, int n2) {
		return n1 ^ n2;
	}
}
