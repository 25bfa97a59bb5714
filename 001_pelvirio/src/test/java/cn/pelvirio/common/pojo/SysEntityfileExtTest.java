/*
 * Checks how a maximum file size text becomes bytes: k means times 1024, M means times 1024
 * squared, surrounding spaces are trimmed, a bare number is bytes, and null gives -1.
 */
package cn.pelvirio.common.pojo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SysEntityfileExtTest {

	private static long maxsize(String maxfilesize) {
		SysEntityfileExt ext = new SysEntityfileExt();
		ext.setMaxfilesize(maxfilesize);
		return ext.getMaxsize();
	}

	@Test
	public void maxsizeReadsUnits() {
		assertEquals(512000, maxsize("500k"));
		assertEquals(2097152, maxsize(" 2M "));
		assertEquals(1024, maxsize("1024"));
		assertEquals(-1, maxsize(null));
	}
}
