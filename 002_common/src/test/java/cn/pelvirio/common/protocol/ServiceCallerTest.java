/*
 * Tests ServiceCaller's routing, request encoding and reply parsing against two MockWebServers.
 * main serves the default URL, and other serves the one listed server, which lists only
 * user/query. Before each test, settings writes fsdp2.xml through Fsdp2Xml, which also calls
 * ServiceCaller.refresh, so ServiceCaller sees the fresh ports. A test that needs encryption
 * rewrites the settings first. Replies are queued per server and the recorded requests are read
 * back in order.
 */
package cn.pelvirio.common.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.pelvirio.common.code.GlobalCode;
import cn.pelvirio.common.domain.FileImportResultDomain;
import cn.pelvirio.common.domain.NetStreamDomain;
import cn.pelvirio.common.domain.ReturnValueDomain;
import cn.pelvirio.common.pojo.SysUser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ServiceCallerTest {

	/**
	 * The anonymous TypeReference subclass keeps the SysUser type argument at runtime, so fastjson
	 * can parse the reply's object into a SysUser instead of a generic map.
	 */
	private static final TypeReference<ReturnValueDomain<SysUser>> USERTYPE = new TypeReference<ReturnValueDomain<SysUser>>() {
	};

	private MockWebServer main = new MockWebServer();
	private MockWebServer other = new MockWebServer();
	private String defaulturl;
	private String otherurl;

	@Before
	public void start() throws Exception {
		// The servers start before any URL is read, because the settings must hold their ports,
		// and those ports differ from test to test.
		main.start();
		other.start();
		defaulturl = main.url("/api").toString();
		otherurl = other.url("/other").toString();
		settings(false);
	}

	@After
	public void stop() throws Exception {
		main.shutdown();
		other.shutdown();
	}

	private void settings(boolean encrypt) throws Exception {
		// Only the default server's encrypt flag varies. The listed server always has encryption
		// off, so with encrypt true, user/save goes to main encrypted while user/query goes to
		// other in plain JSON.
		Fsdp2Xml.write("<servicecaller defaulturl=\"" + defaulturl + "\" encrypt=\"" + encrypt + "\" timeout=\"10\">"
				+ "<server url=\"" + otherurl + "\" encrypt=\"false\"><service name=\"user/query\"/></server></servicecaller>");
	}

	private static SysUser user(String usercode) {
		SysUser user = new SysUser();
		user.setUsercode(usercode);
		return user;
	}

	@Test
	public void urlsOfListedAndUnlistedServices() {
		assertEquals(otherurl, ServiceCaller.getContextUrl("user/query"));
		assertEquals(otherurl + "/user/query", ServiceCaller.getServiceUrl("user/query"));
		assertEquals(defaulturl, ServiceCaller.getContextUrl("order/list"));
		// A name that only starts with the listed user/query, here also carrying a query string,
		// is not routed to the listed server.
		assertEquals(defaulturl, ServiceCaller.getContextUrl("user/query2?id=1"));
		// The query string stays after the service path, joined to the context URL with a slash.
		assertEquals(defaulturl + "/order/list?id=1", ServiceCaller.getServiceUrl("order/list?id=1"));
	}

	@Test
	public void callPostsJsonAndParsesTheReply() throws Exception {
		// The reply carries u02, not the u01 that is sent, so the assertions can tell the parsed
		// reply from the echoed request.
		main.enqueue(new MockResponse().setBody(JSON.toJSONString(new ReturnValueDomain<SysUser>().setSuccess("ok", user("u02")))));
		ReturnValueDomain<SysUser> ret = ServiceCaller.call("user/save", user("u01"), USERTYPE);
		assertEquals("ok", ret.getResultdesc());
		assertEquals("u02", ret.getObject().getUsercode());

		RecordedRequest request = main.takeRequest();
		assertEquals("POST", request.getMethod());
		// The path is main's /api context followed by the service name.
		assertEquals("/api/user/save", request.getPath());
		assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
		// With encryption off, the body is the bean's bare JSON.
		assertEquals("u01", JSON.parseObject(request.getBody().readUtf8(), SysUser.class).getUsercode());
	}

	@Test
	public void encryptFollowsTheServerOfTheService() throws Exception {
		settings(true);
		main.enqueue(new MockResponse().setBody("{\"resultcode\":\"SUCCESS\"}"));
		other.enqueue(new MockResponse().setBody("{\"resultcode\":\"SUCCESS\"}"));
		ServiceCaller.call("user/save", user("加密"), USERTYPE);
		ServiceCaller.call("user/query", user("u03"), USERTYPE);

		String form = main.takeRequest().getBody().readUtf8();
		// With encryption on, the call sends a form with a single GlobalCode.HTTPJSONKEY field
		// instead of raw JSON.
		assertTrue(form.startsWith(GlobalCode.HTTPJSONKEY + "="));
		MockHttpServletRequest served = new MockHttpServletRequest("POST", "/api/user/save");
		// The field value is URL-decoded and passed to request2Domain the way a receiving server
		// would, which proves the cipher text decrypts back to the original bean.
		served.addParameter(GlobalCode.HTTPJSONKEY, URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8"));
		assertEquals("加密", JsonUtil.request2Domain(served, SysUser.class).getUsercode());

		// user/query is listed under a server without encryption
		assertEquals("u03", JSON.parseObject(other.takeRequest().getBody().readUtf8(), SysUser.class).getUsercode());
	}

	@Test
	public void errorAndEmptyRepliesFail() {
		// A 500 status fails even though its body says SUCCESS, and an empty 200 reply fails as
		// well.
		main.enqueue(new MockResponse().setResponseCode(500).setBody("{\"resultcode\":\"SUCCESS\"}"));
		main.enqueue(new MockResponse());
		assertTrue(ServiceCaller.call("user/save", user("u01"), USERTYPE).isFail());
		assertTrue(ServiceCaller.call("user/save", user("u01"), USERTYPE).isFail());
	}

	@Test
	public void getAndStreamCalls() throws Exception {
		main.enqueue(new MockResponse().setBody("page"));
		// A call with only a name sends a GET and returns the raw HttpClientResponse instead of
		// parsing it.
		HttpClientResponse page = ServiceCaller.call("page?id=1");
		assertTrue(page.isSuccess());
		assertEquals("page", page.getBody());
		assertEquals("GET", main.takeRequest().getMethod());

		// The first reply names its file in Content-Disposition. The second has no such header,
		// and its filename is expected to come from the last path segment, data.bin.
		main.enqueue(new MockResponse().setBody("abc").setHeader("Content-Disposition", "attachment; filename=\"report.txt\""));
		main.enqueue(new MockResponse().setBody("xyz"));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", "7");
		NetStreamDomain named = ServiceCaller.httpGetStream("files/get", params);
		assertArrayEquals("abc".getBytes(), named.getData());
		assertEquals("report.txt", named.getFilename());
		// The map parameters end up as the query string.
		assertEquals("/api/files/get?id=7", main.takeRequest().getPath());
		assertEquals("data.bin", ServiceCaller.httpGetStream("files/data.bin", null).getFilename());
		// Takes the data.bin request so that the next takeRequest reads the upload.
		main.takeRequest();

		main.enqueue(new MockResponse().setBody("{\"resultcode\":\"SUCCESS\",\"resultdesc\":\"imported\"}"));
		NetStreamDomain upload = new NetStreamDomain();
		upload.setName("file1");
		upload.setFilename("a.txt");
		upload.setData("hello".getBytes());
		// The upload goes out as multipart, with the part name and filename taken from the
		// NetStreamDomain, and the JSON reply is parsed into a ReturnValueDomain.
		ReturnValueDomain<FileImportResultDomain> imported = ServiceCaller.httpPostStream("files/import", Arrays.asList(upload));
		assertEquals("imported", imported.getResultdesc());
		RecordedRequest request = main.takeRequest();
		assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
		String body = request.getBody().readUtf8();
		assertTrue(body.contains("name=\"file1\"; filename=\"a.txt\""));
		assertTrue(body.contains("hello"));

		main.enqueue(new MockResponse().setBody("got"));
		main.enqueue(new MockResponse().setBody("posted"));
		// These two calls take a full URL rather than a service name, so the URL here is built
		// from defaulturl by hand.
		assertEquals("got", ServiceCaller.httpGetString(defaulturl + "/x").getBody());
		assertEquals("posted", ServiceCaller.httpPostString(defaulturl + "/y").getBody());
		assertEquals("GET", main.takeRequest().getMethod());
		assertEquals("POST", main.takeRequest().getMethod());
	}
}
