package meldevo.libs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.text.ParseException;

@BA.Author("Sam Example")
@BA.ShortName("DateConvert")
@BA.Version(1.21f)
public class DateConvert {

	public String GregToHeb(int d, int m, int y, boolean Txt) throws ParseException {
		if (d<1 | d>31 | m<1 | m>12 | y<2) return "-1"; // invalid date.
		// Oct 5–14, 1582 were skipped in the Gregorian switch.
		if ( d<15 & y ==1582 & m == 10 & d > 4 ) return "-1"; // doesn't exist in history.
		long t;
		// Adds whole years, months and days to 01/01/2000 through DateTime.Add; deltaG shifts
		// Julian input dates onto the Gregorian count. The extra hour keeps the tick inside the
		// intended day so later whole-day division does not round down.
		t = DateTime.Add( DateParse("01/01/2000"), y-2000, m-1, d-1+deltaG(d,m,y) ) + 1000*60*60;
		return GToH(t,Txt);
	}
	
	public String GregToHeb2(long t,boolean Txt) throws ParseException {
		// Same one-hour shift as GregToHeb, so ticks passed in at midnight compare cleanly against
		// Tishrei1 values.
		t=t+1000*60*60;
		return GToH(t,Txt);
	}
	
	public String HebToGreg(int d, int m, int y) throws ParseException {
		if (d<1 | d>30 | m<1 | m>13 | y<3762) return "-1"; // invalid date.
		boolean LeapY= IsLeapH(y);
		int k=LengthOfYear(y);
		// Year length sets month sizes: 353/383 is short (Kislev 29), 355/385 is full (Cheshvan
		// 30), other lengths are regular.
		int IsDefect=((k==353)|(k==383)?1:0);
		int IsNormal=((k==355)|(k==385)?1:0);
		long t=Tishrei1(y);
		int Days=0;
		for (int i=1;i<m;i++) {
			switch(i) {
				case 1: // tishrei
				case 5: // shvat
				case 8: // nisan
				case 10: // sivan
				case 12: // av
					Days=30;
					break;
				case 2: // cheshvan
					Days=(IsNormal==1?30:29);
					break;
				case 3: // kislev
					Days=(IsDefect==1?29:30);
					break;
				case 4: // tevet
				case 7: // adar (b)
				case 9: // iyar
				case 11:// tammuz
				case 13: // elul
					Days=29;
					break;
				case 6: // adar a
					// Adar A adds 0 days in a common year, so m=6 and m=7 give the same date
					// there.
					Days=(LeapY?30:0);
					break;
				default:break;
			}
			t=DateTime.Add(t,0,0,Days);
		}
		// deltaH turns the result back into Julian dates before the Gregorian switch, mirroring
		// deltaG.
		t=DateTime.Add(t,0,0,d-1-deltaH(d,m,y));
		return DateTime.GetDayOfMonth(t)+"/"+DateTime.GetMonth(t)+"/"+DateTime.GetYear(t);
	}
	
	// Hebrew DAY:MONTH:YEAR
	// Months- Tishrei,Cheshvan,Kislev,Tevet,Shvat,Adar a,Adar (b),Nisan,Iyar,Sivan,Tammuz,Av,Elul -
	
	public int HebMonthLength(int m,int y) throws ParseException {
		switch (m) {
		case 1: // tishrei
		case 5: // shvat
		case 8: // nisan
		case 10: // sivan
		case 12: // av
			return 30;
		case 2: // cheshvan
			int k=LengthOfYear(y);
			return ((k==355)|(k==385)? 30:29);
		case 3: // kislev
			k=LengthOfYear(y);
			return ((k==353)|(k==383)? 29:30);
		case 4: // tevet
		case 7: // adar (b)
		case 9: // iyar
		case 11:// tammuz
		case 13: // elul
			return 29;
		case 6: // adar a
			return( (IsLeapH(y)?30:0));
		default:break;
	}
	return 0;
	}
	
	public boolean IsLeapG(int y){
		return (y%4==0 && !(y%100==0)) || (y%400==0);
	}
	
	private String GToH(long t,boolean Txt) throws ParseException {
// rough estimate of the Hebrew year, corrected below.
		int y=((int)((t-DateParse("01/01/1900"))/(1000*60*60*24))+2067025)/348;
		int y2 = y+1;
		long u=Tishrei1(y2);
		if (u!=t) {
			if (u<t) {
				while (true)
				{	if (Tishrei1(y2+1)>t) { // are we still in same year?
						y=y2;
						break; // if yes, save y2 into y & exit
					}
					y2++; // checking tishrei next year till we hit next year.
				}
			}
			else {
				while (true) {
		//			checking previous years until we hit the specific year
					if (Tishrei1(y)>t) { 
						y--; } // go back 1 year
					else break; // exit while
				}
			} // end else
		}
		else y=y2; // t is Tishrei 1 of y2
// now we should have a y.
		int DMonth=(int)((t-Tishrei1(y))/(1000*60*60*24)); // days since Tishrei 1
		int k=LengthOfYear(y);
		int IsDefect=((k==353)|(k==383)?1:0);
		int IsNormal=((k==355)|(k==385)?1:0);
		boolean LeapY= IsLeapH(y);
		int m;
		int Days=0;
		int SubMonth;
		// first we get a valid y, from that we move to a valid m, then get d.
		boolean ChkNext=true;
		// Takes away whole month lengths until the remainder fits in month m; in a common year m
		// skips from 5 to 7, so Adar A is never returned.
		for (m=1;ChkNext==true;) {
			switch(m) {
				case 1: // tishrei
				case 5: // shvat
				case 6: // adar a
				case 8: // nisan
				case 10: // sivan
				case 12: // av
					Days=30;
					break;
				case 2: // cheshvan
					Days=(IsNormal==1?30:29);
					break;
				case 3: // kislev
					Days=(IsDefect==1?29:30);
					break;
				case 4: // tevet
				case 7: // adar (b)
				case 9: // iyar
				case 11:// tammuz
				case 13: // elul
					Days=29;
					break;
			}
			if (DMonth>=Days) {
				ChkNext=true;
				if (m == 5 & !LeapY) m++; // skip 6=(adar a)
				m++;
				SubMonth=Days;
			}
			else { // ChkNext==false
				ChkNext=false;
				SubMonth=0;
			}
			DMonth=DMonth-SubMonth;
		}
		int d=DMonth+1;
		if (Txt) {
			return DayName(d)+" "+GetMonthName(m,y)+" "+YearName(y);
		}
		else {
			return d+"/"+m+"/"+y;
		}
	}

	private long Tishrei1(int NewY) throws ParseException {
		int MonthsFromMolad = MonSinceFirstMolad(NewY);
		// Molad arithmetic kept in parts (1080 per hour): each lunar month adds 793 parts, 12
		// hours and 29 days beyond whole weeks; 204 and 5 are the starting offsets.
		int PartsHour = MonthsFromMolad * 793 + 204;
		int Hour = PartsHour / 1080 + MonthsFromMolad * 12 + 5;
		int Day = Hour / 24 + MonthsFromMolad * 29 + 2;
		int NewMolWeekDay = Day % 7;
		int WeekDay = NewMolWeekDay;
		boolean NoLeapY = (!IsLeapH(NewY));
		Hour = Hour % 24;
		PartsHour = PartsHour % 1080 + Hour * 1080;
		// Postponement rules are exclusive: only one of the first two can apply, and the last two
		// may both apply.
		if (PartsHour >= 9924 & NoLeapY & WeekDay == 3) { // POSTPONE 2 DAYS - late molad in a common year.
			Day += 2;
		}
		else {
			if (IsLeapH(NewY - 1) & WeekDay==2 & PartsHour >= 16789) { // POSTPONE 1 DAY - late molad after leap year.
				Day++;
			}
			else {
				// Hour 18 or later moves the day and the weekday together, so the weekday test
				// below sees the postponed day.
				if (Hour >= 18) { // POSTPONE 1 DAY - late molad.
					WeekDay = (WeekDay + 1) % 7;
					Day++;
				}
				if (WeekDay==1|WeekDay==4|WeekDay==6) { // POSTPONE 1 DAY - Tishrei 1 cannot fall on these weekdays.
					WeekDay = (WeekDay + 1) % 7;
					Day++;
				}
			}
		}
		// Day counts from the first molad; subtracting 2067025 rebases it onto 01/01/1900, the
		// same epoch GToH uses for its year estimate.
		int DaysFromStart = Day - 2067025;
		return (long)DaysFromStart*(1000*60*60*24)+ DateParse("01/01/1900");
	}
	
	public boolean IsLeapH(int y) {
		return (y%19 == 17)|(y%19 == 0)|(y%19 == 3)|(y%19 == 6)|(y%19 == 8)|(y%19 == 11)|(y%19 == 14);
	}
	
	/**
	 * Result is 353 to 355 days, or 383 to 385 in a leap year.
	 */
	private int LengthOfYear(int y) throws ParseException {
		long a,b;
		a=Tishrei1(y);
		b=Tishrei1(y+1);
		return (int)((b-a)/(1000*60*60*24));
	}
	
	private int MonSinceFirstMolad(int y) {
		// Months since the first molad: 235 per 19-year cycle, plus 12 per earlier year and one
		// extra for each leap year already passed in the cycle (years 3,6,8,11,14,17,19).
		return 235*((y-1)/19)+12*((y-1)%19)+((y-1)%19>=17?6:((y-1)%19>=14?5:(
				(y-1)%19>=11?4:((y-1)%19 >=8?3:((y-1)%19>=6?2:((y-1)%19>=3?1:0))))));
	}

	private String GetMonthName(int Num,int y) {
// months start with tishrei(1); in a leap year 6=adar a, 7=adar b.
		String month[] = {"","תשרי","חשון","כסלו","טבת","שבט","אדר",
						 "אדר","ניסן","אייר","סיון","תמוז","אב","אלול"};
		if (IsLeapH(y)) {
        	month[6]="אדר א";
        	month[7]="אדר ב";
		}
		return month[Num];
		}

	private String DayName(int Num) {
	       String day[]= {"","א","ב","ג","ד","ה","ו","ז","ח","ט","י","יא","יב","יג","יד","טו","טז","יז","יח","יט","כ","כא","כב","כג","כד","כה","כו","כז","כח","כט","ל"};
	       return day[Num];
	       }
	
	private String YearName(int y) {
		int th=y/1000;
		int hun=(y-th*1000)/100;
		int ten=(y-th*1000-hun*100)/10;
		int unit=(y-th*1000-hun*100-ten*10);
		// Under 30 the last two digits are one number from DayName, e.g. 15 stays a single entry
		// instead of ten plus five.
		if (ten<3) {
			return ThName(th)+HunName(hun)+DayName(unit+ten*10);
		}
		else {
			return ThName(th)+HunName(hun)+TenName(ten)+DayName(unit);
}		}

	private String ThName(int Num) {
		String th[] ={"ג'","ד'","ה'",""};
		// Only thousands digits 3 to 6 are accepted; any other value throws
		// ArrayIndexOutOfBoundsException.
		return th[Num-3];
		}

	private String HunName(int Num) {
		String hun[] ={"","ק","ר","ש","ת","תק","תר","תש","תת","תתק"};
		return hun[Num];
		}

	private String TenName(int Num) {
		String ten[] ={"","י","כ","ל","מ","נ","ס","ע","פ","צ"};
		return ten[Num];
		}

	// Parses this library's own dd/MM/yyyy dates, then gives the app back its own date format.
	private long DateParse(String Date) throws ParseException {
		String AppFormat=DateTime.getDateFormat();
		DateTime.setDateFormat("dd/MM/yyyy");
		try {
			return DateTime.DateParse(Date);
		} finally {
			DateTime.setDateFormat(AppFormat);
		}
	}

	private int deltaG(int d, int m, int y){
// Julian calender.
	if (y>1582) return 0;
	if ((y>1581) & (m>10))return 0;
	if ((d>14) & ((m>9) & (y>1581)))return 0;
	if (y>1499) return 10;
	if (y>1399) return 9;
	if (y>1299) return 8;
	
	if (y>1099) return 7;
	if (y>999) return 6;
	if (y>899) return 5;

	if (y>699) return 4;
	if (y>599) return 3;
	if (y>499) return 2;
	if (y>299) return 1;
	
	if (y>199) return 0;
	if (y>99) return -1;
	return 0;
}
	private int deltaH(int d, int m, int y){
	if (y>5343) return 0;
	if (((d>18) | (m>1)) & (y>5342)) return 0;
	if (y>5260) return 10;
	if (y>5160) return 9;
	if (y>5060) return 8;
	
	if (y>4860) return 7;
	if (y>4760) return 6;
	if (y>4660) return 5;

	if (y>4460) return 4;
	if (y>4360) return 3;
	if (y>4260) return 2;
	if (y>4060) return 1;
	
	if (y>3960) return 0;
	if (y>3860) return -1;
	return 0;
}
}
