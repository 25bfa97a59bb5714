/*
 * Tests FormUtil. request2Domain copies same-named request parameters into a new SysUser and
 * restores UTF-8 text in GET values. Given a count and a separator, it builds one bean per index
 * from suffixed parameter names. getToken reads token, falling back to iunknown.
 */
package cn.pelvirio.common.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.pelvirio.common.pojo.SysUser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class FormUtilTest {

	@Test
	public void postAndGetParametersFillABean() throws Exception {
		MockHttpServletRequest post = new MockHttpServletRequest("POST", "/save");
		post.addParameter("usercode", "用户");
		post.addParameter("token", "t1");
		SysUser user = FormUtil.request2Domain(post, SysUser.class);
		assertEquals("用户", user.getUsercode());
		assertEquals("t1", user.getToken());

		// a GET parameter arrives as the ISO-8859-1 text of its UTF-8 bytes
		MockHttpServletRequest get = new MockHttpServletRequest("GET", "/query");
		get.addParameter("usercode", new String("用户".getBytes("UTF-8"), "ISO-8859-1"));
		assertEquals("用户", FormUtil.request2Domain(get, SysUser.class).getUsercode());
	}

	@Test
	public void postIsDecodedAsUtf8() throws Exception {
		// as a container does, the form body is decoded at the first read, with the encoding set by then
		MockHttpServletRequest post = new MockHttpServletRequest("POST", "/save") {
			private Map<String, String[]> parameters;

			@Override
			public Map<String, String[]> getParameterMap() {
				try {
					if (parameters == null) {
						String encoding = getCharacterEncoding() == null ? "ISO-8859-1" : getCharacterEncoding();
						parameters = Collections.singletonMap("usercode", new String[] { URLDecoder.decode("%E7%94%A8%E6%88%B7", encoding) });
					}
					return parameters;
				} catch (UnsupportedEncodingException ex) {
					throw new IllegalStateException(ex);
				}
			}
		};
		assertEquals("用户", FormUtil.request2Domain(post, SysUser.class).getUsercode());
	}

	@Test
	public void indexedParametersFillOneBeanPerIndex() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/save");
		request.addParameter("usercode_0", "u0");
		request.addParameter("token_0", "t0");
		request.addParameter("usercode_1", "u1");
		request.addParameter("usercode", "ignored");
		// Count 2 and separator _ read usercode_0, token_0 and usercode_1. An index with no value
		// for a property leaves it null, as for token_1, and the unsuffixed usercode is not used.
		List<SysUser> users = FormUtil.request2Domain(request, SysUser.class, 2, "_");
		assertEquals(2, users.size());
		assertEquals("u0", users.get(0).getUsercode());
		assertEquals("t0", users.get(0).getToken());
		assertEquals("u1", users.get(1).getUsercode());
		assertNull(users.get(1).getToken());
	}

	@Test
	public void tokenFallsBackToIunknown() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("iunknown", "t2");
		// iunknown is read only while token is missing; once token is added, it takes precedence.
		assertEquals("t2", FormUtil.getToken(request));
		request.addParameter("token", "t1");
		assertEquals("t1", FormUtil.getToken(request));
	}
}
