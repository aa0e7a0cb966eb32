/*
 * Prints five conversions through one DateConvert. Dates go in and come out as day/month/year, and
 * Hebrew months are counted from Tishrei.
 */
import meldevo.libs.DateConvert;

/** Converts a few dates both ways with the DateConvert library and prints them. */
public class DateConvertExample {
	public static void main(String[] args) throws Exception {
		DateConvert dc = new DateConvert();
		System.out.println("3/10/2024 (d/m/y) is Hebrew " + dc.GregToHeb(3, 10, 2024, false));
		System.out.println("23/4/2024 is Hebrew " + dc.GregToHeb(23, 4, 2024, false)
				+ ", in Hebrew: " + dc.GregToHeb(23, 4, 2024, true));
		System.out.println("15 Nisan 5784 (15/8/5784) is " + dc.HebToGreg(15, 8, 5784));
		System.out.println("Adar I 5784 (month 6) has " + dc.HebMonthLength(6, 5784) + " days");
		// October 1582 has no 5th to 14th, so this prints -1.
		System.out.println("10/10/1582, a day the Gregorian switch skipped, gives " + dc.GregToHeb(10, 10, 1582, false));
	}
}
