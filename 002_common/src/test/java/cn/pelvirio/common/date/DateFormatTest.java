/*
 * Exercises DateFormat on one fixed date: after %, upper-case letters give padded or four-digit
 * fields and lower-case letters short ones, a trailing Interval clause shifts the date first, and
 * format expands both ${date …} and {date …} placeholders.
 */
package cn.pelvirio.common.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateFormatTest {

	private static final Date DATE = new GregorianCalendar(2024, Calendar.JANUARY, 31, 8, 5, 9).getTime();

	@Test
	public void formatTimeWithoutInterval() {
		assertEquals("2024-01-31 08:05:09", DateFormat.formatTime(DATE, "%Y-%M-%D %H:%I:%S"));
		assertEquals("24年1月31日 8时5分9秒", DateFormat.formatTime(DATE, "%y年%m月%d日 %h时%i分%s秒"));
	}

	@Test
	public void formatTimeWithInterval() {
		// 31 January plus one month gives 29 February 2024; the keyword matches in either case,
		// and an unknown unit gives null.
		assertEquals("2024-02-29", DateFormat.formatTime(DATE, "%Y-%M-%D Interval 1 MONTH"));
		assertEquals("2024-01-30 31", DateFormat.formatTime(DATE, "%Y-%M-%D %L interval -1 day"));
		assertNull(DateFormat.formatTime(DATE, "%Y Interval 1 FORTNIGHT"));
	}

	@Test
	public void letterWithoutPercentGivesNull() {
		assertNull(DateFormat.formatTime(DATE, "Y-%M"));
	}

	@Test
	public void formatExpandsBothPlaceholders() {
		assertEquals("a20240131b30c", DateFormat.format(DATE, "a${date %Y%M%D}b{date %D Interval -1 DAY}c"));
	}
}
