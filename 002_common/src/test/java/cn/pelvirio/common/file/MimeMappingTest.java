/*
 * Checks that MimeMapping.getMimeType maps an extension given without its dot and returns null for
 * an unknown one.
 */
package cn.pelvirio.common.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MimeMappingTest {

	@Test
	public void mimeTypeByExtension() {
		assertEquals("application/pdf", MimeMapping.getMimeType("pdf"));
		assertNull(MimeMapping.getMimeType("unknownext"));
	}
}
