/*
 * Tests DateConvert both ways between Gregorian and Hebrew dates written as day/month/year. It
 * covers month numbering in leap years, Julian dates before October 1582, independence from the
 * app's date format, and "-1" for dates that do not exist.
 */
package meldevo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

import anywheresoftware.b4a.keywords.DateTime;

/** Months count from Tishrei (1); 6 is Adar I, 7 Adar (II), 8 Nisan. */
public class DateConvertTest {
	private final DateConvert dc = new DateConvert();

	@Test
	public void gregorianToHebrew() throws Exception {
		// 3 October 2024 is 1 Tishrei 5785, the first day of month 1.
		assertEquals("1/1/5785", dc.GregToHeb(3, 10, 2024, false));
		assertEquals("15/8/5784", dc.GregToHeb(23, 4, 2024, false));
		assertEquals("טו ניסן ה'תשפד", dc.GregToHeb(23, 4, 2024, true));
	}

	@Test
	public void ticksToHebrew() throws Exception {
		// The ticks are midnight in the default time zone, the zone DateTime reads them in, so the
		// day read back is 23 April.
		long ticks = LocalDate.of(2024, 4, 23).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals("15/8/5784", dc.GregToHeb2(ticks, false));
	}

	@Test
	public void hebrewToGregorian() throws Exception {
		assertEquals("3/10/2024", dc.HebToGreg(1, 1, 5785));
		assertEquals("23/4/2024", dc.HebToGreg(15, 8, 5784));
	}

	@Test
	public void leapAndCommonYears() throws Exception {
		// 5784: leap, 383 days, short Cheshvan and Kislev; 5785: common, 355 days, both long;
		// 5786: 354 days.
		assertTrue(dc.IsLeapH(5784));
		assertFalse(dc.IsLeapH(5785));
		assertEquals(30, dc.HebMonthLength(6, 5784));
		// A common year has no Adar I, so month 6 has length 0 and Adar stays month 7, as
		// 14/7/5785 below shows.
		assertEquals(0, dc.HebMonthLength(6, 5785));
		assertEquals(29, dc.HebMonthLength(2, 5784));
		assertEquals(29, dc.HebMonthLength(3, 5784));
		assertEquals(30, dc.HebMonthLength(2, 5785));
		assertEquals(30, dc.HebMonthLength(3, 5785));
		assertEquals(29, dc.HebMonthLength(2, 5786));
		assertEquals(30, dc.HebMonthLength(3, 5786));
		assertEquals("1/6/5784", dc.GregToHeb(10, 2, 2024, false));
		assertEquals("א אדר א ה'תשפד", dc.GregToHeb(10, 2, 2024, true));
		assertEquals("14/7/5785", dc.GregToHeb(14, 3, 2025, false));
		assertEquals("14/3/2025", dc.HebToGreg(14, 7, 5785));
		// 2000 divides by 400; 1900 divides by 100 but not by 400; 2024 divides by 4 only.
		assertTrue(dc.IsLeapG(2000));
		assertFalse(dc.IsLeapG(1900));
		assertTrue(dc.IsLeapG(2024));
	}

	@Test
	public void julianDatesBeforeTheGregorianSwitch() throws Exception {
		// 4 October 1582 (Julian) was followed by 15 October 1582 (Gregorian).
		assertEquals("18/1/5343", dc.GregToHeb(4, 10, 1582, false));
		// These two days are consecutive, so the Hebrew day moves on by one across the skipped
		// dates.
		assertEquals("19/1/5343", dc.GregToHeb(15, 10, 1582, false));
		assertEquals("4/10/1582", dc.HebToGreg(18, 1, 5343));
		assertEquals("15/10/1582", dc.HebToGreg(19, 1, 5343));
		// 1 June 350 (Julian), one day behind the Gregorian count then.
		assertEquals("8/10/4110", dc.GregToHeb(1, 6, 350, false));
		assertEquals("1/6/350", dc.HebToGreg(8, 10, 4110));
	}

	@Test
	public void theAppsOwnDateFormatStaysAndIsNotUsed() throws Exception {
		// DateTime's format is a single static value, so the finally block restores its default,
		// MM/dd/yyyy, for the other tests.
		DateTime.setDateFormat("yyyy/MM/dd");
		try {
			assertEquals("15/8/5784", dc.GregToHeb(23, 4, 2024, false));
			assertEquals("23/4/2024", dc.HebToGreg(15, 8, 5784));
			long ticks = LocalDate.of(2024, 4, 23).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
			// Parsing under the changed format still gives the same ticks, so GregToHeb2 below
			// gets the same instant as in ticksToHebrew.
			assertEquals(ticks, DateTime.DateParse("2024/04/23"));
			assertEquals("15/8/5784", dc.GregToHeb2(ticks, false));
		} finally {
			DateTime.setDateFormat("MM/dd/yyyy");
		}
	}

	@Test
	public void impossibleDatesGiveMinusOne() throws Exception {
		assertEquals("-1", dc.GregToHeb(0, 1, 2024, false));
		assertEquals("-1", dc.GregToHeb(1, 13, 2024, false));
		assertEquals("-1", dc.GregToHeb(1, 1, 1, false));
		// 10 October 1582 falls among the skipped days, so it is as impossible as day 0 or month
		// 13.
		assertEquals("-1", dc.GregToHeb(10, 10, 1582, false));
		// Tishrei has 30 days, so day 31 fails.
		assertEquals("-1", dc.HebToGreg(31, 1, 5784));
		assertEquals("-1", dc.HebToGreg(1, 14, 5784));
		assertEquals("-1", dc.HebToGreg(1, 1, 3761));
	}
}
