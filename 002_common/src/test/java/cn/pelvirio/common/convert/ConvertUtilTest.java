/*
 * Checks string-to-number and date conversions, and the SQL fragments built for date handling in
 * MySQL, SQL Server, Oracle and DB2.
 */
package cn.pelvirio.common.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ConvertUtilTest {

	/**
	 * Full date-time text in yyyy-MM-dd HH:mm:ss form, with each field zero-padded.
	 */
	private static final String DATETIME = "2024-01-31 08:05:09";

	@Test
	public void stringToInteger() {
		assertEquals(Integer.valueOf(42), ConvertUtil.stringToInteger("42"));
		// Null input gives null rather than an exception.
		assertNull(ConvertUtil.stringToInteger(null));
	}

	@Test
	public void dateStringRoundTrip() {
		Date date = new GregorianCalendar(2024, Calendar.JANUARY, 31, 8, 5, 9).getTime();
		assertEquals(DATETIME, ConvertUtil.dateToString(date));
		assertEquals(date, ConvertUtil.stringToDate(DATETIME));
		// Text that cannot be parsed gives null.
		assertNull(ConvertUtil.stringToDate("not a date"));
	}

	@Test
	public void sqlBuilders() {
		// A named parameter such as :d is inserted unquoted with the full date-time format. A
		// literal is quoted, and its format follows its shape: date with time, or date only.
		assertEquals("DATE_FORMAT(:d, '%Y-%m-%d %H:%i:%S')", ConvertUtil.stringToDateByMysql(":d"));
		assertEquals("DATE_FORMAT('" + DATETIME + "', '%Y-%m-%d %H:%i:%S')", ConvertUtil.stringToDateByMysql(DATETIME));
		assertEquals("DATE_FORMAT('2024-01-31', '%Y-%m-%d')", ConvertUtil.stringToDateByMysql("2024-01-31"));

		// SQL Server style 120 output is cut to 30 characters for a date-time and to 10 for a
		// date.
		assertEquals("CONVERT(varchar(30), :d, 120)", ConvertUtil.stringToDateBySqlserv(":d"));
		assertEquals("CONVERT(varchar(30), '" + DATETIME + "', 120)", ConvertUtil.stringToDateBySqlserv(DATETIME));
		assertEquals("CONVERT(varchar(10), '2024-01-31', 120)", ConvertUtil.stringToDateBySqlserv("2024-01-31"));

		assertEquals("TO_DATE(:d, 'YYYY-MM-DD HH24:MI:SS')", ConvertUtil.stringToDateByOra(":d"));
		assertEquals("TO_DATE('" + DATETIME + "', 'YYYY-MM-DD HH24:MI:SS')", ConvertUtil.stringToDateByOra(DATETIME));
		assertEquals("TO_DATE('2024-01-31', 'YYYY-MM-DD')", ConvertUtil.stringToDateByOra("2024-01-31"));

		// Only the parameter form becomes TO_TIMESTAMP with fractional seconds; literals give the
		// same TO_DATE as stringToDateByOra.
		assertEquals("TO_TIMESTAMP(:d, 'YYYY-MM-DD HH24:MI:SS.FF')", ConvertUtil.stringToTimestampByOra(":d"));
		assertEquals("TO_DATE('" + DATETIME + "', 'YYYY-MM-DD HH24:MI:SS')", ConvertUtil.stringToTimestampByOra(DATETIME));
		assertEquals("TO_DATE('2024-01-31', 'YYYY-MM-DD')", ConvertUtil.stringToTimestampByOra("2024-01-31"));
	}

	@Test
	public void db2WithAndWithoutFormat() {
		assertEquals("TO_DATE(:d, 'YYYY-MM-DD HH24:MI:SS')", ConvertUtil.stringToDateByDB2(":d"));
		// With no format, the date-time format is used even for a date-only literal; a given
		// format is used as is, even when it is shorter than the value.
		assertEquals("TO_DATE('2024-01-31', 'YYYY-MM-DD HH24:MI:SS')", ConvertUtil.stringToDateByDB2("2024-01-31", null));
		assertEquals("TO_DATE('" + DATETIME + "', 'YYYY-MM-DD')", ConvertUtil.stringToDateByDB2(DATETIME, "YYYY-MM-DD"));
	}
}
