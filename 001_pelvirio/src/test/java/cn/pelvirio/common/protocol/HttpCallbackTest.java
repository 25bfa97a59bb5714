/*
 * Drives HttpCallback through a real OkHttp call against a local mock server or a closed port, and
 * checks which of onSuccess or onFail receives the result. Each callback stores its argument in a
 * field and releases a latch; waiting on the latch both blocks until OkHttp's thread has answered
 * and makes that field visible to the test thread.
 */
package cn.pelvirio.common.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.pelvirio.common.domain.ReturnValueDomain;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class HttpCallbackTest {

	/**
	 * Has a count of one, so whichever callback runs first releases it; JUnit creates a new
	 * instance for each test, so each test gets a fresh latch.
	 */
	private final CountDownLatch done = new CountDownLatch(1);
	private ReturnValueDomain<String> success;
	private ReturnValueDomain<String> fail;

	private void call(String url) throws Exception {
		new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new HttpCallback() {
			public void onSuccess(ReturnValueDomain<String> ret) {
				success = ret;
				done.countDown();
			}

			public void onFail(ReturnValueDomain<String> ret) {
				fail = ret;
				done.countDown();
			}
		});
		// Fails the test instead of hanging if neither callback runs within ten seconds.
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void replyReachesOnSuccess() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("hello"));
		server.start();
		try {
			call(server.url("/x").toString());
			// The response body is expected in resultdesc.
			assertEquals("hello", success.getResultdesc());
			assertEquals("SUCCESS", success.getResultcode());
		} finally {
			server.shutdown();
		}
	}

	@Test
	public void errorStatusReachesOnFail() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setResponseCode(500).setBody("broken"));
		server.start();
		try {
			call(server.url("/x").toString());
			assertTrue(fail.isFail());
			// The status code should appear in the description; if it does not, the assertion
			// message prints the description.
			assertTrue(fail.getResultdesc(), fail.getResultdesc().contains("500"));
		} finally {
			server.shutdown();
		}
	}

	@Test
	public void closedPortReachesOnFail() throws Exception {
		// Port 0 lets the system pick a free port, which is closed at once so the connection is
		// refused.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		call("http://127.0.0.1:" + port + "/x");
		assertTrue(fail.isFail());
	}
}
