/*
 * Checks that both stream helpers return exactly the bytes read, one as an array and one as a
 * stream that is read back with commons-io.
 */
package cn.pelvirio.common.stream;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class StreamUtilTest {

	@Test
	public void bothMethodsGiveBackTheBytes() throws Exception {
		byte[] data = new byte[5000];
		for (int i = 0; i < data.length; i++) {
			// Cycles through all 256 byte values, so any text decoding along the way would alter
			// the data.
			data[i] = (byte) i;
		}
		assertArrayEquals(data, StreamUtil.inputStream2Byte(new ByteArrayInputStream(data)));
		assertArrayEquals(data, IOUtils.toByteArray(StreamUtil.inputStream2ByteStream(new ByteArrayInputStream(data))));
	}
}
