/*
 * Pins down three string helpers on short examples, including the null and empty cases.
 */
package cn.pelvirio.common.string;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void preFillZeroPadsWithZeros() {
		assertEquals("00042", StringUtil.preFillZero("42", 5));
		assertEquals("42", StringUtil.preFillZero("42", 2));
		// Longer input keeps its last n characters.
		assertEquals("345", StringUtil.preFillZero("12345", 3));
	}

	@Test
	public void replaceNullInBothForms() {
		assertEquals("", StringUtil.replaceNull(null));
		assertEquals("a", StringUtil.replaceNull("a"));
		assertEquals("x", StringUtil.replaceNull(null, "x"));
		assertEquals("a", StringUtil.replaceNull("a", "x"));
	}

	@Test
	public void substrShortensLongTextAndEmptiesNothing() {
		// Text over the limit keeps the limit minus one characters and gets " ..." appended; null
		// and empty input give an empty string.
		assertEquals("abcd ...", StringUtil.substr("abcdefgh", 5));
		assertEquals("abc", StringUtil.substr("abc", 5));
		assertEquals("", StringUtil.substr("", 5));
		assertEquals("", StringUtil.substr(null, 5));
	}
}
