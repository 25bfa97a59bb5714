/*
 * Checks how JsonUtil builds a SysUser from a request: from a raw JSON body, from the
 * GlobalCode.HTTPJSONKEY parameter in plain or DES-encrypted form, and as null for an empty body.
 * Also covers string2Domain and getToken.
 */
package cn.pelvirio.common.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.pelvirio.common.code.GlobalCode;
import cn.pelvirio.common.pojo.SysUser;
import cn.pelvirio.common.sec.DES;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class JsonUtilTest {

	/**
	 * The non-ASCII usercode shows that every path decodes the text without garbling it.
	 */
	private static final String JSON = "{\"usercode\":\"用户\",\"token\":\"t1\"}";

	@Test
	public void bodyAndParameterGiveTheBean() throws Exception {
		MockHttpServletRequest body = new MockHttpServletRequest("POST", "/save");
		body.setContent(JSON.getBytes("UTF-8"));
		assertEquals("用户", JsonUtil.request2Domain(body, SysUser.class).getUsercode());

		MockHttpServletRequest plain = new MockHttpServletRequest("POST", "/save");
		plain.addParameter(GlobalCode.HTTPJSONKEY, JSON);
		assertEquals("t1", JsonUtil.request2Domain(plain, SysUser.class).getToken());

		MockHttpServletRequest encrypted = new MockHttpServletRequest("POST", "/save");
		// The same JSON encrypted with DES.encryptString must give the same bean, so
		// request2Domain accepts both the plain and the encrypted form of the parameter.
		encrypted.addParameter(GlobalCode.HTTPJSONKEY, DES.encryptString(JSON));
		assertEquals("用户", JsonUtil.request2Domain(encrypted, SysUser.class).getUsercode());
	}

	@Test
	public void emptyBodyGivesNull() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/save");
		// The body is set to zero bytes, not left unset, and the result must be null rather than
		// an exception.
		request.setContent(new byte[0]);
		assertNull(JsonUtil.request2Domain(request, SysUser.class));
	}

	@Test
	public void stringAndToken() throws Exception {
		assertEquals("用户", JsonUtil.string2Domain(JSON, SysUser.class).getUsercode());
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("token", "t1");
		assertEquals("t1", JsonUtil.getToken(request));
	}
}
