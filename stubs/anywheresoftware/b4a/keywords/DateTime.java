// Stand-in for B4A's runtime keywords DateTime (served by no registry): ticks are milliseconds,
// read and changed through a java.util.Calendar in the default time zone. The calendar is
// Gregorian before 1582 too, as DateConvert's own Julian shift takes it to be.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateTime {
	private static SimpleDateFormat dateFormat = format("MM/dd/yyyy");

	public static void setDateFormat(String pattern) {
		dateFormat = format(pattern);
	}

	public static String getDateFormat() {
		return dateFormat.toPattern();
	}

	public static long DateParse(String date) throws ParseException {
		return dateFormat.parse(date).getTime();
	}

	/** Adds the years, then the months, then the days. */
	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = calendar(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	public static int GetDayOfMonth(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_MONTH);
	}

	/** 1 for January. */
	public static int GetMonth(long ticks) {
		return calendar(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetYear(long ticks) {
		return calendar(ticks).get(Calendar.YEAR);
	}

	public static int GetDayOfYear(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_YEAR);
	}

	private static SimpleDateFormat format(String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setCalendar(calendar(0));
		return f;
	}

	private static Calendar calendar(long ticks) {
		GregorianCalendar c = new GregorianCalendar();
		c.setGregorianChange(new Date(Long.MIN_VALUE));
		c.setTimeInMillis(ticks);
		return c;
	}
}
