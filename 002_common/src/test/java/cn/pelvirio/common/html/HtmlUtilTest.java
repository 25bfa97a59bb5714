/*
 * Checks HtmlUtil.createStaticHtml, which fetches a URL and saves the page as a file. A mock
 * server page is written as UTF-8 and reported as true, and an unreachable address gives false
 * instead of an exception.
 */
package cn.pelvirio.common.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HtmlUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesThePageAsUtf8() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("<html>静态页</html>"));
		server.start();
		try {
			File html = new File(folder.getRoot(), "page.html");
			assertTrue(HtmlUtil.createStaticHtml(server.url("/page").toString(), html.getPath()));
			assertEquals("<html>静态页</html>", new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8));
		} finally {
			server.shutdown();
		}
	}

	@Test
	public void unreachableUrlGivesFalse() throws Exception {
		// Binding port 0 and then closing the socket leaves a local port that most likely has no
		// listener, so the connection is refused.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		assertFalse(HtmlUtil.createStaticHtml("http://127.0.0.1:" + port + "/", new File(folder.getRoot(), "none.html").getPath()));
	}
}
