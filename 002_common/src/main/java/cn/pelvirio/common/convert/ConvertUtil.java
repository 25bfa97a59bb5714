package cn.pelvirio.common.convert;

import cn.pelvirio.common.non.NonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类型转换
 * 
 */
public class ConvertUtil {	

	/**
	 * String 转为 Integer
	 * 
	 * @param intstr
	 */
	public static Integer stringToInteger(String intstr) {
		if (intstr == null) {
			return null;
		}
		// Throws NumberFormatException on empty or non-numeric text; only null maps to null.
		return Integer.parseInt(intstr);
	}

	/**
	 * 日期转字符串
	 * 
	 * @param date
	 *            日期
	 */
	public static String dateToString(Date date) {
		if (date == null) {
			return null;
		}
		// A new formatter is built per call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(date);
		
	}
	
	/**
	 * 字符转日期
	 * 
	 * @param str
	 *            字符串格式
	 */
	public static Date stringToDate(String str) {
		if (str == null) {
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
        try {
        	// Lenient parsing accepts trailing text and out-of-range fields, so "2020-13-01
        	// 00:00:00" rolls over into the next year.
        	date = dateFormat.parse(str); 
        	return date;
        } catch (Exception ex) {  
            ex.printStackTrace();
            return null;
        }  		
	}
	
	/**
	 * 字符串转日期，带DATE_FORMAT(,'%Y-%m-%d %H:%i:%S')
	 * 
	 * @param str
	 *            字符串
	 * @return 函数在sql后使用
	 */
	public static String stringToDateByMysql(String str) {
		String mysqlstr = null;
		// A leading colon marks a bind parameter name, which is emitted unquoted; any other value
		// is embedded as a quoted literal. str must not be null.
		if (str.startsWith(":")) {
			mysqlstr = "DATE_FORMAT(" + str + ", '%Y-%m-%d %H:%i:%S')";
		} else if (hasDateTimeFormat(str)) {
			// The value goes in between quotes without escaping, so a quote inside it ends the
			// literal early.
			mysqlstr = "DATE_FORMAT('" + str + "', '%Y-%m-%d %H:%i:%S')";
		} else {
			// Any text that does not parse as a full date-time falls back to the date-only
			// pattern.
			mysqlstr = "DATE_FORMAT('" + str + "', '%Y-%m-%d')";
		}
		return mysqlstr;
	}
	
	/**
	 * 字符串转日期，带CONVERT(VARCHAR,120)
	 * 
	 * @param str
	 *            字符串
	 * @return 函数在sql后使用
	 */
	public static String stringToDateBySqlserv(String str) {
		String sqlservstr = null;
		if (str.startsWith(":")) {
			// Style 120 is yyyy-mm-dd hh:mi:ss; varchar(10) keeps only the date part and
			// varchar(30) keeps the time. A bind parameter's value is not known here, so it keeps the
			// time.
			sqlservstr = "CONVERT(varchar(30), " + str + ", 120)";
		} else {
			if (hasDateTimeFormat(str)) {
				sqlservstr = "CONVERT(varchar(30), '" + str + "', 120)";
			} else {
				sqlservstr = "CONVERT(varchar(10), '" + str + "', 120)";
			}
		}
		return sqlservstr;
	}

	/**
	 * 字符串转日期，带TO_DATE
	 * 
	 * @param str
	 *            字符串
	 * @return 函数在sql后使用
	 */
	public static String stringToDateByOra(String str) {
		String orastr = null;
		if (str.startsWith(":")) {
			orastr = "TO_DATE(" + str + ", 'YYYY-MM-DD HH24:MI:SS')";
		} else if (hasDateTimeFormat(str)) {
			orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD HH24:MI:SS')";
		} else {
			orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD')";
		}
		return orastr;
	}

	/**
	 * 字符串转时间，参数名带TO_TIMESTAMP，其余带TO_DATE
	 *
	 * @param str
	 *            字符串
	 * @return 函数在sql后使用
	 */
	public static String stringToTimestampByOra(String str) {
		String orastr = null;
		if (str.startsWith(":")) {
			// Only bind parameters get TO_TIMESTAMP with fractional seconds; literals still go
			// through TO_DATE.
			orastr = "TO_TIMESTAMP(" + str + ", 'YYYY-MM-DD HH24:MI:SS.FF')";
		} else if (hasDateTimeFormat(str)) {
			orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD HH24:MI:SS')";
		} else {
			orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD')";
		}
		return orastr;
	}
	
	/**
	 * 字符串转日期，带TO_DATE
	 * 
	 * @param str
	 *            字符串
	 * @param format
	 *            时间格式
	 * @return 函数在sql后使用
	 */
	public static String stringToDateByDB2(String str, String format) {
		String orastr = null;
		if (NonUtil.isNon(format)) {
			format = "YYYY-MM-DD HH24:MI:SS";
		}
		if (str.startsWith(":")) {
			// All three branches build the same expression; only the quoting differs.
			orastr = "TO_DATE(" + str + ", '" + format + "')";
		} else if (hasDateTimeFormat(str)) {
			orastr = "TO_DATE('" + str + "', '" + format + "')";
		} else {
			orastr = "TO_DATE('" + str + "', '" + format + "')";
		}
		return orastr;
	}
	
	/**
	 * 字符串转日期，带TO_DATE
	 * 
	 * @param str
	 *            字符串
	 * @return 函数在sql后使用
	 */
	public static String stringToDateByDB2(String str) {
		return stringToDateByDB2(str, "YYYY-MM-DD HH24:MI:SS");
	}

	/**
	 * 是否大期中有时间格式 yyyy-MM-dd HH:mm:ss
	 * 
	 * @param str
	 *            日期格式
	 * @return 是否有时间格式
	 */
	private static boolean hasDateTimeFormat(String str) {
		// Lenient parsing, so date-only text such as "2020-01-01" fails and returns false.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			dateFormat.parse(str);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}
}
