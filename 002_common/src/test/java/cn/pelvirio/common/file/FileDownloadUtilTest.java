/*
 * Checks FileDownloadUtil.filedownload with Spring mock requests. The file's bytes and length must
 * reach the response. The content type comes from the extension, with octet-stream for an unknown
 * one. The attachment name is encoded according to User-Agent: GBK for an MSIE agent and UTF-8
 * otherwise.
 */
package cn.pelvirio.common.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class FileDownloadUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a 12-byte temporary file, downloads it under the given name and agent, and asserts
	 * the body and Content-Length before returning the response for the header checks.
	 */
	private MockHttpServletResponse download(String filename, String agent) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), "file content".getBytes());
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("User-Agent", agent);
		MockHttpServletResponse response = new MockHttpServletResponse();
		FileDownloadUtil.filedownload(filename, file.getPath(), request, response);
		assertArrayEquals("file content".getBytes(), response.getContentAsByteArray());
		assertEquals(12, response.getContentLength());
		return response;
	}

	@Test
	public void knownTypeForIe() throws Exception {
		MockHttpServletResponse response = download("报告.pdf", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1)");
		assertEquals("application/pdf;charset=UTF-8", response.getContentType());
		// Header bytes travel as ISO-8859-1, so the expected value is the name's GBK bytes
		// reinterpreted in that charset.
		assertEquals("attachment; filename=\"" + new String("报告.pdf".getBytes("GBK"), "ISO-8859-1") + "\"",
				response.getHeader("content-disposition"));
	}

	@Test
	public void unknownTypeForAnotherBrowser() throws Exception {
		MockHttpServletResponse response = download("报告.xyz", "Mozilla/5.0 (X11; Linux x86_64) Firefox/115.0");
		assertEquals("application/octet-stream;charset=UTF-8", response.getContentType());
		assertEquals("attachment; filename=\"" + new String("报告.xyz".getBytes("UTF-8"), "ISO-8859-1") + "\"",
				response.getHeader("content-disposition"));
	}
}
