/*
 * Both methods read an InputStream to its end in 2048-byte chunks, keep the bytes in memory and
 * close the stream even when a read fails. One returns the bytes as an array; the other wraps them
 * in a new ByteArrayInputStream.
 */
package cn.pelvirio.common.stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 流实用方法
 */
public class StreamUtil {

    /**
     * inputStream2ByteArray
     *
     * @param instream
     * @return byte[]
     * @throws Exception
     */
    public static byte[] inputStream2Byte(InputStream instream) throws Exception {
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        byte[] data = new byte[2048];
        int count = -1;
        try {
            // read returns -1 only at end of stream, and writing just count bytes skips the
            // unfilled tail of a short read.
            while ((count = instream.read(data, 0, 2048)) != -1) {
                outstream.write(data, 0, count);
            }
        } finally {
            // The given stream is closed here, so the caller cannot read from it after this call.
            instream.close();
        }

        byte[] ret = outstream.toByteArray();
        outstream.close();
        return ret;
    }

    /**
     * inputStream2ByteArrayStream
     *
     * @param instream
     * @return ByteArrayInputStream
     * @throws Exception
     */
    public static ByteArrayInputStream inputStream2ByteStream(InputStream instream) throws Exception {
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        byte[] data = new byte[2048];
        int count = -1;
        try {
            while ((count = instream.read(data, 0, 2048)) != -1) {
                outstream.write(data, 0, count);
            }
        } finally {
            instream.close();
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns everything
        // written.
        outstream.close();
        return new ByteArrayInputStream(outstream.toByteArray());
    }
}
