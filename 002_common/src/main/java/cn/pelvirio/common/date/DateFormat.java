/*
 * Expands date placeholders in text and renders dates from a small pattern language of % letters.
 * format finds each ${date ...} and then each {date ...} token through substr, and hands its inner
 * text to formatTime. formatTime checks the pattern up to an optional INTERVAL clause, applies
 * that clause to a Calendar through dateAdd, and then walks the kept letters to emit field values,
 * with getMaxDay supplying the month's last day. An invalid pattern makes formatTime return null,
 * which format turns into an empty string.
 */
package cn.pelvirio.common.date;

import cn.pelvirio.common.non.NonUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * sql中DateFormat格式数据处理
 * 
 *
 */
public class DateFormat {
	
	/**
	 * Interval codes that formatTime maps unit words to and dateAdd switches on; SECOND has no
	 * case of its own and is handled by dateAdd's default branch.
	 */
	private static final int YEAR = 0;
	private static final int MONTH = 1;
	private static final int DAY = 2;
	private static final int WEEK = 3;
	private static final int HOUR = 4;
	private static final int MINUTE = 5;
	private static final int SECOND = 6;
	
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
     * Letters accepted after %: Y/y year, M/m month, D/d day, L/l last day of month, H/h hour, I/i
     * minute, S/s second. Upper case pads to two digits, except Y, which prints the full year,
     * while y prints the year modulo 100 with no padding.
     */
    private static String FORMAT_STR = "YyMmDdLlHhIiSs";
     
     /**
      * Accepts an optional sign followed by digits, so "-1" and "+12" pass; neither the length nor
      * the range is bounded.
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
      * Shifts c in place by nt units of the given interval and returns the same Calendar.
      * Calendar.add carries into higher fields, so adding -1 DAY to 1 March 2024 gives 29 February
      * 2024.
      */
     private static Calendar dateAdd(int nInterval, int nt, Calendar c) {

         switch (nInterval) {

             case YEAR:
             {
            	 c.add(Calendar.YEAR, nt);
                 break;
             }

             case MONTH:
             {
            	 c.add(Calendar.MONTH, nt);
                 break;
             }

             case DAY:
             {
            	 c.add(Calendar.DAY_OF_MONTH, nt);
                 break;
             }

             case WEEK:
                 {
                	 c.add(Calendar.WEEK_OF_YEAR, nt);
                     break;
                 }
             case HOUR:
                 {
                	 c.add(Calendar.HOUR_OF_DAY, nt);
                     break;
                 }
             case MINUTE:
                 {
                	 c.add(Calendar.MINUTE, nt);
                     break;
                 }
             default: // ss
                 {
                     c.add(Calendar.SECOND, nt);
                     break;
                 }

         }
         return c;
     }
     
     // 格式串无效时的返回值
     private static String invalidFormat() {
         return null;
     }
    
     /**
      * 格式化系统当前时间
      * 
      * @param formatStr 如%Y-%M-%D %H:%I:%S, 可附加 Interval n DAY 等时间加减
      * @return 格式化后的时间, 格式无效时返回null
      */
     public static String formatTime(String formatStr) {
    	 return formatTime(new Date(), formatStr);
     }
     
     /**
      * 按格式串格式化指定时间
      * @param date 时间
      * @param formatStr 如%Y-%M-%D %H:%I:%S, 可附加 Interval n DAY 等时间加减
      * @return 格式化后的时间, 格式无效时返回null
      */
     public static String formatTime(Date date, String formatStr) {
    	 // Calendar.getInstance uses the default time zone and locale, so every field rendered
    	 // below follows the JVM's zone.
    	 Calendar c = Calendar.getInstance();
         c.setTime(date);
         formatStr = formatStr.trim();
         String timeFormat = "";
         boolean s_char = false;
         // The pattern part ends where INTERVAL first appears, matched without regard to case;
         // with no INTERVAL the whole string is the pattern.
         int endIndex = formatStr.toUpperCase().indexOf("INTERVAL") == -1 ? formatStr.length() : formatStr.toUpperCase().indexOf("INTERVAL");
         // Checking pass: separators, spaces and the Chinese unit characters are copied as
         // literals, % only sets s_char, and a format letter is copied without its % and clears
         // the flag. Any other character, or a letter not preceded by %, returns null, so "%Y/%M"
         // fails on the slash and "Y-%M" fails on the bare Y.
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
         // Trims the spaces copied from between the pattern and INTERVAL, so they do not appear in
         // the output.
         timeFormat = timeFormat.trim();
         
         endIndex = formatStr.toUpperCase().indexOf("INTERVAL");
         // 判断时间加减
         if (endIndex != -1) {
             formatStr = formatStr.substring(endIndex);
             formatStr = formatStr.trim();
             // The clause must be exactly three tokens: INTERVAL, a signed integer and a unit
             // word. Splitting on runs of whitespace means "Interval  12  DAY" with double spaces
             // still gives three tokens. A different count, an amount that is not a number or an
             // unknown unit returns null.
             String[] timeAddAry = formatStr.split("\\s+");
		 
             if (timeAddAry.length != 3) {
            	 return invalidFormat(); 
             }
             if (!isNumber(timeAddAry[1])) {
            	 return invalidFormat(); 
             }
             // An amount outside the int range passes isNumber but makes parseInt throw
             // NumberFormatException, which nothing here catches.
             int intervalNum = Integer.parseInt(timeAddAry[1]);
             int interval = 0;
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
             // The shift happens before rendering, so every field in the output reflects the
             // shifted time.
             dateAdd(interval, intervalNum, c);
         }
         
         // Rendering pass: formatStr is reused as the output buffer, each kept letter becomes its
         // Calendar field and literals are copied. For 2024-02-05 09:03:07, "Y-M-D H:I:S" gives
         // "2024-02-05 09:03:07", while the lower-case "m-d" gives "2-5".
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
                 // With no padding, the year 2005 renders as "5", not "05".
                 formatStr += c.get(Calendar.YEAR) % 100;
        	 } else if (timeFormat.charAt(i) == 'M') {
                 // Calendar.MONTH counts from zero, hence the +1 here and in the 'm', 'L' and 'l'
                 // branches.
                 formatStr += ((c.get(Calendar.MONTH) + 1 < 10) ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1));
        	 } else if (timeFormat.charAt(i) == 'm') {
                 formatStr += (c.get(Calendar.MONTH) + 1);
        	 } else if (timeFormat.charAt(i) == 'D') {
                 formatStr += (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH));
        	 } else if (timeFormat.charAt(i) == 'd') {
                 formatStr += c.get(Calendar.DAY_OF_MONTH);
        	 } else if (timeFormat.charAt(i) == 'L') {
        		 // Uses the possibly shifted year and month, so %L for February 2024 gives 29.
        		 int lastday = getMaxDay(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1));
                 formatStr += (lastday < 10 ? "0" + lastday : lastday);
        	 } else if (timeFormat.charAt(i) == 'l') {
        		 int lastday = getMaxDay(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1));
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
      * Returns the day count of a month (1 to 12) by the Gregorian leap rule. February gives 29
      * for 2024 and 2000, and 28 for 1900 and 2023. Any month value other than 2, 4, 6, 9 or 11
      * gives 31.
      */
     private static int getMaxDay(int year, int month) {
    	 if (month == 4 || month == 6 || month == 9 || month == 11){
    		 return 30;
    	 } else if (month == 2) {
        	 if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
        		 return 29;
        	 } else {
       			return 28;
        	 }
    	 }
    	 return 31;
    	}
     
     /**
      * 替换字符串中的时间日期格式
      * @param str 如Finedo${date %Y%M%D}
      */
     public static String format(String str) {
    	 
    	 String ss = str;
         // Loops until no placeholder is left; an invalid placeholder, for which formatTime
         // returns null, is replaced with an empty string.
         while (true) {
        	 // For "a${date %Y%M%D Interval -1 DAY}b", rs is " %Y%M%D Interval -1 DAY" and is
        	 // passed on trimmed. The replace rebuilds the exact token from the untrimmed text and
        	 // replaces every identical occurrence at once.
        	 String rs = substr(ss, "${date", "}");
        	 if (NonUtil.isNon(rs)) {
        		 break;
        	 }
        	 String date = DateFormat.formatTime(rs.trim());
        	 ss = ss.replace("${date" + rs + "}", date == null ? "" : date);
         }
         // Runs after the ${date loop because "{date" also occurs inside "${date". If it ran
         // first, it would replace the inner part and leave the $ in the output.
         while (true) {
        	 String rs = substr(ss, "{date", "}");
        	 if (NonUtil.isNon(rs)) {
        		 break;
        	 }
        	 String date = DateFormat.formatTime(rs.trim());
        	 ss = ss.replace("{date" + rs + "}", date == null ? "" : date);
         }
         return ss;
     }
     
     /**
      * 根据字符串中的时间日期格式,格式文本用%Y%M%D  %H%I%S等
      * @param cdate 日期
      * @param str 含日期格式的字符串
      */
     public static String format(Date cdate, String str) {
    	 
    	 String ss = str;
         // Same two passes as format(String), but each placeholder is rendered against cdate
         // instead of the current time; an invalid one likewise becomes an empty string.
         while (true) {
        	 String rs = substr(ss, "${date", "}");
        	 if (NonUtil.isNon(rs)) {
        		 break;
        	 }
        	 String date = DateFormat.formatTime(cdate, rs.trim());
        	 ss = ss.replace("${date" + rs + "}", date == null ? "" : date);
         }
         while (true) {
        	 String rs = substr(ss, "{date", "}");
        	 if (NonUtil.isNon(rs)) {
        		 break;
        	 }
        	 String date = DateFormat.formatTime(cdate, rs.trim());
        	 ss = ss.replace("{date" + rs + "}", date == null ? "" : date);
         }
         return ss;
     }
     
 	 /**
 	  * 在字符串中，取start与end之间的字符串
 	  * @param src 原字符串
 	  * @param start 起始标识
 	  * @param end 结束标识
 	  * @return 未找到时返回空串
 	  */
 	private static String substr(String src, String start, String end) {
 		// Takes the first start marker and the first end marker after it, and returns "" when
 		// either is missing. So "a${date %Y" with no closing brace gives "", while "x${date %Y}y"
 		// gives " %Y".
 		try {
			if (src.indexOf(start) == -1) {
				return "";
			}
			if (src.indexOf(end, src.indexOf(start)  + start.length()) == -1) {
				return "";
			}
 			return src.substring(src.indexOf(start) + start.length(), src.indexOf(
 				 					end, src.indexOf(start) + start.length()));
 		} catch (Exception e) {
 			e.printStackTrace();
 			return "";
 		}
 	}     
     
     /**
      * Demo: prints the current time twelve days ahead with Chinese unit labels. It then prints a
      * template expanded with yesterday's and tomorrow's dates and the current timestamp.
      */
     public static void main(String[] args) {
    	 System.out.println(DateFormat.formatTime("%Y年%M月%D日 %H时%I分%S秒  Interval  12  DAY"));
    	 String s = "Pelvirio${date %Y%M%D Interval -1 DAY}lover${date %Y%M%D Interval 1 DAY},{date %Y%M%D%H%I%S}";
         System.out.println(DateFormat.format(s));
    }

 }
