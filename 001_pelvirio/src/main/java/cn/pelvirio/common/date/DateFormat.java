/*
 * Formats dates from a small pattern language and expands ${date ...} placeholders inside text.
 * formatTime first scans the pattern up to any INTERVAL keyword. It keeps separators, the Chinese
 * unit characters and %-prefixed letters from FORMAT_STR. It then shifts a Calendar by the
 * optional 'INTERVAL n UNIT' clause through dateAdd, and rebuilds the output by replacing each
 * letter with a calendar field. An invalid pattern yields null. format repeatedly extracts the
 * text between "${date" and the next "}" with substr and replaces that placeholder with
 * formatTime's result.
 */
package cn.pelvirio.common.date;

import java.util.Calendar;
import java.util.Date;

public class DateFormat {
	
	/**
	 * These are codes for dateAdd's switch; any code other than YEAR through MINUTE falls through
	 * to seconds.
	 */
	private static final int YEAR = 0;
	private static final int MONTH = 1;
	private static final int DAY = 2;
	private static final int WEEK = 3;
	private static final int HOUR = 4;
	private static final int MINUTE = 5;
	private static final int SECOND = 6;
	/**
	 * This is the escape character: only a format letter directly after it is read as a field.
	 */
	private static char FORMAT_S_CHAR = '%';
	
	private static char DATE_SEPARATOR = '-';
	private static char TIME_SEPARATOR = ':';
	private static char TIME_SPACE = ' ';
	private static char CN_YEAR = '年';
	private static char CN_MONTH = '月';
	private static char CN_DAY = '日';
	private static char CN_HOUR = '时';
	private static char CN_MINUTE = '分';
	private static char CN_SECOND = '秒';
	/**
	 * An uppercase letter pads to two digits and a lowercase one does not. Y is the full year and
	 * y the year mod 100. M/m is the month, D/d the day, L/l the last day of the month, H/h the
	 * hour of day, I/i the minute, and S/s the second.
	 */
	private static String FORMAT_STR = "YyMmDdLlHhIiSs";
	
	/**
	 * Accepts an optional sign followed by at least one digit, e.g. "-1" or "+12".
	 */
	private static boolean isNumber(String s) {
		return s.matches("^[+-]?[0-9]{1,}$");
	}
	
	private static boolean isFormatChar(char s) {
		if (FORMAT_STR.indexOf(s) == -1) {
			return false;
		}
		return true;
	}
	
	/**
	 * Mutates and returns the same Calendar. Calendar.add carries overflow, so Jan 31 plus one
	 * MONTH gives the last day of February.
	 */
	private static Calendar dateAdd(int nInterval, int nt, Calendar c) {
		switch (nInterval) {
		case YEAR:
			c.add(Calendar.YEAR, nt);
			break;
		case MONTH:
			c.add(Calendar.MONTH, nt);
			break;
		case DAY:
			c.add(Calendar.DAY_OF_MONTH, nt);
			break;
		case WEEK:
			c.add(Calendar.WEEK_OF_YEAR, nt);
			break;
		case HOUR:
			c.add(Calendar.HOUR_OF_DAY, nt);
			break;
		case MINUTE:
			c.add(Calendar.MINUTE, nt);
			break;
		default:
			c.add(Calendar.SECOND, nt);
		}
		return c;
	}
	
	/**
	 * Every invalid-pattern path in formatTime returns this value directly.
	 */
	private static String invalidFormat() {
		return null;
	}
	
	public static String formatTime(String formatStr) {
		return formatTime(new Date(), formatStr);
	}
	
	public static String formatTime(Date date,String formatStr) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		formatStr = formatStr.trim();
		String timeFormat = "";
		boolean s_char = false;
		// Only text before the first INTERVAL, matched case-insensitively, is scanned as the
		// pattern; e.g. '%Y-%M Interval 1 DAY' scans '%Y-%M '.
		int endIndex = formatStr.toUpperCase().indexOf("INTERVAL") == -1 ? formatStr.length() : formatStr.toUpperCase().indexOf("INTERVAL");
		for (int i = 0; i < endIndex; i++) {
			if (DATE_SEPARATOR == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (TIME_SEPARATOR == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (TIME_SPACE == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (CN_YEAR == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (CN_MONTH == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (CN_DAY == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (CN_HOUR == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (CN_MINUTE == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (CN_SECOND == formatStr.charAt(i)) {
				timeFormat += formatStr.charAt(i);
			} else if (FORMAT_S_CHAR == formatStr.charAt(i)) {
				s_char = true;
			} else if (!isFormatChar(formatStr.charAt(i)) || !s_char) {
				return invalidFormat();
			} else {
				s_char = false;
				timeFormat += formatStr.charAt(i);
			}
		}
		// Drops the spaces that stood before INTERVAL.
		timeFormat = timeFormat.trim();
		endIndex = formatStr.toUpperCase().indexOf("INTERVAL");
		if (endIndex != -1) {
			formatStr = formatStr.substring(endIndex);
			formatStr = formatStr.trim();
			// Expects exactly the keyword, a signed integer and a unit; e.g. 'Interval -1 DAY'
			// splits into three tokens. Extra or missing tokens make the pattern invalid.
			String[] timeAddAry = formatStr.split("\\s+");
			int interval = 0;
			if (timeAddAry.length != 3) {
				return invalidFormat();
			}
			if (!isNumber(timeAddAry[1])) {
				return invalidFormat();
			}
			int intervalNum = Integer.parseInt(timeAddAry[1]);
			if (timeAddAry[2].equalsIgnoreCase("YEAR")) {
				interval = YEAR;
			} else if (timeAddAry[2].equalsIgnoreCase("MONTH")) {
				interval = MONTH;
			} else if (timeAddAry[2].equalsIgnoreCase("WEEK")) {
				interval = WEEK;
			} else if (timeAddAry[2].equalsIgnoreCase("DAY")) {
				interval = DAY;
			} else if (timeAddAry[2].equalsIgnoreCase("HOUR")) {
				interval = HOUR;
			} else if (timeAddAry[2].equalsIgnoreCase("MINUTE")) {
				interval = MINUTE;
			} else if (timeAddAry[2].equalsIgnoreCase("SECOND")) {
				interval = SECOND;
			} else {
				return invalidFormat();
			}
			dateAdd(interval, intervalNum, c);
		}
		// Reuses formatStr as the output. Separators and Chinese characters pass through
		// unchanged, and each letter becomes a value of the already-shifted calendar.
		formatStr = "";
		for (int i = 0; i < timeFormat.length(); i++) {
			if (timeFormat.charAt(i) == DATE_SEPARATOR) {
				formatStr += DATE_SEPARATOR;
			} else if (timeFormat.charAt(i) == TIME_SEPARATOR) {
				formatStr += TIME_SEPARATOR;
			} else if (timeFormat.charAt(i) == TIME_SPACE) {
				formatStr += TIME_SPACE;
			} else if (timeFormat.charAt(i) == CN_YEAR) {
				formatStr += CN_YEAR;
			} else if (timeFormat.charAt(i) == CN_MONTH) {
				formatStr += CN_MONTH;
			} else if (timeFormat.charAt(i) == CN_DAY) {
				formatStr += CN_DAY;
			} else if (timeFormat.charAt(i) == CN_HOUR) {
				formatStr += CN_HOUR;
			} else if (timeFormat.charAt(i) == CN_MINUTE) {
				formatStr += CN_MINUTE;
			} else if (timeFormat.charAt(i) == CN_SECOND) {
				formatStr += CN_SECOND;
			} else if (timeFormat.charAt(i) == 'Y') {
				formatStr += c.get(Calendar.YEAR);
			} else if (timeFormat.charAt(i) == 'y') {
				formatStr += c.get(Calendar.YEAR) % 100;
			} else if (timeFormat.charAt(i) == 'M') {
				// Calendar.MONTH is zero-based, hence the +1; e.g. March gives 2+1=3, padded to
				// 03.
				formatStr += c.get(Calendar.MONTH) + 1 < 10 ? "0" + (c.get(Calendar.MONTH) + 1) : c.get(Calendar.MONTH) + 1;
			} else if (timeFormat.charAt(i) == 'm') {
				formatStr += c.get(Calendar.MONTH) + 1;
			} else if (timeFormat.charAt(i) == 'D') {
				formatStr += c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH);
			} else if (timeFormat.charAt(i) == 'd') {
				formatStr += c.get(Calendar.DAY_OF_MONTH);
			} else if (timeFormat.charAt(i) == 'L') {
				// L uses the shifted year and month; e.g. February 2024 gives 29.
				int lastday = getMaxDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
				formatStr += lastday < 10 ? "0" + lastday : lastday;
			} else if (timeFormat.charAt(i) == 'l') {
				int lastday = getMaxDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
				formatStr += lastday;
			} else if (timeFormat.charAt(i) == 'H') {
				formatStr += c.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + c.get(Calendar.HOUR_OF_DAY) : c.get(Calendar.HOUR_OF_DAY);
			} else if (timeFormat.charAt(i) == 'h') {
				formatStr += c.get(Calendar.HOUR_OF_DAY);
			} else if (timeFormat.charAt(i) == 'I') {
				formatStr += c.get(Calendar.MINUTE) < 10 ? "0" + c.get(Calendar.MINUTE) : c.get(Calendar.MINUTE);
			} else if (timeFormat.charAt(i) == 'i') {
				formatStr += c.get(Calendar.MINUTE);
			} else if (timeFormat.charAt(i) == 'S') {
				formatStr += c.get(Calendar.SECOND) < 10 ? "0" + c.get(Calendar.SECOND) : c.get(Calendar.SECOND);
			} else if (timeFormat.charAt(i) == 's') {
				formatStr += c.get(Calendar.SECOND);
			}
		}
		return formatStr;
	}
	
	/**
	 * Applies the Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. For
	 * example, 1900 gives 28 and 2000 gives 29.
	 */
	private static int getMaxDay(int year, int month) {
		if (month == 4 || month == 6 || month == 9 || month == 11) {
			return 30;
		}
		if (month == 2) {
			if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
				return 29;
			}
			return 28;
		}
		return 31;
	}
	
	/**
	 * Each placeholder is formatted against the current time. Each pass replaces every occurrence
	 * of the first placeholder found, so identical placeholders are resolved together.
	 */
	public static String format(String str) {
		String ss = str;
		while (true) {
			// rs is the text after '${date' up to the next '}', e.g. ' %Y%M%D Interval -1 DAY'.
			// The replace target rebuilds the exact placeholder from it, keeping its spaces.
			String rs = substr(ss, "${date","}");
			if (rs == "") {
				return ss;
			}
			// An invalid placeholder, for which formatTime returns null, is replaced with an empty
			// string. If the formatted text itself contains "${date", the loop never ends.
			String date = formatTime(rs.trim());
			ss =  ss.replace("${date"+rs+"}",date == null ? "" : date);
		}
	}
	
	/**
	 * This is the same expansion with cdate as the fixed base for every placeholder.
	 */
	public static String format(Date cdate, String str) {
		String ss = str;
		while (true) {
			String rs = substr(ss, "${date","}");
			if (rs == "") {
				return ss;
			}
			String date = formatTime(cdate,rs.trim());
			ss =  ss.replace("${date"+rs+"}",date == null ? "" : date);
		}
	}
	
	//字符串截取
	private static String substr(String src,String start,String end){
	    // Returns the text between the first start and the next end after it, or "" when either is
	    // missing; e.g. 'a${date %Y}b' gives ' %Y'.
	    try{
	        if(src.indexOf(start)==-1)return "";
	        if(src.indexOf(end,src.indexOf(start)+start.length())==-1)return "";
	        return src.substring(src.indexOf(start)+start.length(), src.indexOf(end, src.indexOf(start)+start.length()));
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
		return "";
	}
	
	/**
	 * Prints one pattern shifted forward 12 days, then expands two placeholders, one day back and
	 * one day forward.
	 */
	public static void main(String args[]) {
		System.out.println(formatTime("%Y年%M月%D日 %H时%I分%S秒  Interval  12  DAY"));
		String s = "Pelvirio${date %Y%M%D Interval -1 DAY}lover${date %Y%M%D Interval 1 DAY}";
		System.out.println(format(s));
	}
	
}
