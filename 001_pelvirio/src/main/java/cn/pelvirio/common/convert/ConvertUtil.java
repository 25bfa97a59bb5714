/*
 * Converts between strings, integers and dates, and builds date-conversion SQL fragments for
 * MySQL, SQL Server and Oracle. Java-side parsing and formatting use the pattern yyyy-MM-dd
 * HH:mm:ss with a new SimpleDateFormat on every call. The SQL builders place input starting with
 * ':' unquoted as a named bind parameter; otherwise they quote the text and choose a full
 * date-time or date-only mask through hasDateTimeFormat.
 */
package cn.pelvirio.common.convert;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConvertUtil {
	
	/**
	 * Null passes through as null; any other non-numeric text, including an empty string, throws
	 * NumberFormatException from parseInt.
	 */
	public static Integer stringToInteger(String intstr){
		if(intstr == null){
			return null;
		}
		return Integer.parseInt(intstr);
	}
	
	public static String dateToString(Date date){
		if (date == null) {
			return null;
		}
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
	}
	
	/**
	 * A parse failure prints the stack trace and returns null, so null means either null input or
	 * unreadable text.
	 */
	public static Date stringToDate(String str){
		if (str == null) {
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(str);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return date;
	}
	
	/**
	 * str must not be null, since startsWith is called on it. For example, '2020-01-02' yields
	 * DATE_FORMAT('2020-01-02', '%Y-%m-%d').
	 */
	public static String stringToDateByMysql(String str){
		String mysqlstr = null;
		
		// A bind parameter's value is not known here, so it keeps the time part.
		if (str.startsWith(":")) {
			//对象绑定参数
			mysqlstr = "DATE_FORMAT(" + str + ", '%Y-%m-%d %H:%i:%S')";
		}else{
			//字符串参数
			if (hasDateTimeFormat(str)) {
				mysqlstr = "DATE_FORMAT('" + str + "', '%Y-%m-%d %H:%i:%S')";
			}else{
				mysqlstr = "DATE_FORMAT('" + str + "', '%Y-%m-%d')";
			}
		}
		
		return mysqlstr;
	}
	
	public static String stringToDateBySqlserv(String str){
		String sqlservstr = null;
		// Style 120 is yyyy-mm-dd hh:mi:ss. varchar(10) truncates it to the date part only; a bind
		// parameter's value is not known here, so it keeps the time part.
		if (str.startsWith(":")) {
			//对象绑定参数
			sqlservstr = "CONVERT(varchar(30), " + str + ", 120)";
		}else{
			if (hasDateTimeFormat(str)) {
				sqlservstr = "CONVERT(varchar(30), '" + str + "', 120)";
			}else{
				sqlservstr = "CONVERT(varchar(10), '" + str + "', 120)";
			}
		}
		return sqlservstr;
	}
	
	public static String stringToDateByOra(String str){
		String orastr = null;
		if (str.startsWith(":")) {
			//对象绑定参数
			orastr = "TO_DATE(" + str + ", 'YYYY-MM-DD HH24:MI:SS')";
		}else{
			//字符串参数
			if (hasDateTimeFormat(str)) {
				orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD HH24:MI:SS')";
			}else{
				orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD')";
			}
		}
		return orastr;
	}
	
	/**
	 * Only the bind-parameter branch uses TO_TIMESTAMP with fractional seconds; literal strings go
	 * through TO_DATE exactly as in stringToDateByOra.
	 */
	public static String stringToTimestampByOra(String str){
		String orastr = null;
		if (str.startsWith(":")) {
			//对象绑定参数
			orastr = "TO_TIMESTAMP(" + str + ", 'YYYY-MM-DD HH24:MI:SS.FF')";
		}else{
			//字符串参数
			if (hasDateTimeFormat(str)) {
				orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD HH24:MI:SS')";
			}else{
				orastr = "TO_DATE('" + str + "', 'YYYY-MM-DD')";
			}
		}
		return orastr;
	}
	
	/**
	 * Returns true when the text begins with a yyyy-MM-dd HH:mm:ss value, because parse(String)
	 * accepts trailing text; a date-only string such as 2020-01-02 fails and returns false.
	 */
	private static boolean hasDateTimeFormat(String str){
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			dateFormat.parse(str);
		} catch (Exception ex) {
			return false;
		}
		return true;
	}
	
}
