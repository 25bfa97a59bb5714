/*
 * Exercises HttpClientUtil against a local MockWebServer. It covers how parameters are encoded on
 * GET and POST, how a charset argument decodes the reply, and how a refused connection, a
 * malformed URL or a slow reply come back as an unsuccessful response with a message instead of an
 * exception. Each test queues replies on the server and then reads the recorded requests back in
 * arrival order.
 */
package cn.pelvirio.common.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;

public class HttpClientUtilTest {

	private MockWebServer server = new MockWebServer();

	@After
	public void stop() throws Exception {
		server.shutdown();
	}

	@Test
	public void parametersArriveEncoded() throws Exception {
		// A LinkedHashMap keeps insertion order, so the POST body asserted below has a fixed field
		// order.
		Map<String, String> params = new LinkedHashMap<String, String>();
		// The space and the ampersand must be escaped, or the ampersand would split the value into
		// a second parameter.
		params.put("q", "a b&c");
		params.put("名", "值");
		server.enqueue(new MockResponse());
		server.enqueue(new MockResponse());
		assertTrue(HttpClientUtil.httpGetString(server.url("/get").toString(), params).isSuccess());
		assertTrue(HttpClientUtil.httpPostString(server.url("/post").toString(), params).isSuccess());

		RecordedRequest get = server.takeRequest();
		assertEquals("a b&c", get.getRequestUrl().queryParameter("q"));
		assertEquals("值", get.getRequestUrl().queryParameter("名"));
		// This is the second recorded request, the POST: a space becomes %20, the ampersand %26,
		// and each non-ASCII key or value becomes its UTF-8 bytes in percent form.
		assertEquals("q=a%20b%26c&%E5%90%8D=%E5%80%BC", server.takeRequest().getBody().readUtf8());
	}

	@Test
	public void charsetDecodesTheReply() throws Exception {
		// The reply is encoded in gb2312 and carries no charset header, so the third argument is
		// all that tells the client how to decode it.
		server.enqueue(new MockResponse().setBody(new Buffer().write("新闻".getBytes("gb2312"))));
		assertEquals("新闻", HttpClientUtil.httpGetString(server.url("/").toString(), null, "gb2312").getBody());
	}

	@Test
	public void closedPortFailsWithAMessage() throws Exception {
		// Binding to port 0 takes a free port, and closing it leaves a port with no listener, so
		// the GET below is refused.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		HttpClientResponse response = HttpClientUtil.httpGetString("http://127.0.0.1:" + port + "/", null);
		assertFalse(response.isSuccess());
		assertNotNull(response.getMessage());
		assertFalse(HttpClientUtil.httpPostJson("not a url", "x").isSuccess());
	}

	@Test
	public void timeoutFailsASlowReply() throws Exception {
		server.enqueue(new MockResponse().setBody("late").setHeadersDelay(2, TimeUnit.SECONDS));
		// The test relies on init(1) setting a timeout shorter than the 2-second header delay, so
		// the read gives up before the reply arrives.
		HttpClientUtil.init(1);
		try {
			HttpClientResponse response = HttpClientUtil.httpGetString(server.url("/").toString(), null);
			assertFalse(response.isSuccess());
			assertTrue(response.getMessage(), response.getMessage().contains("SocketTimeoutException"));
		} finally {
			// Restores the timeout in finally, so later tests calling the static HttpClientUtil do
			// not keep the short one.
			HttpClientUtil.init(10);
		}
	}
}
