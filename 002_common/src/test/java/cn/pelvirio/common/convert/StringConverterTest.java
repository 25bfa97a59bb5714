/*
 * Checks that a StringConverter registered with ConvertUtils trims each text BeanUtils.populate
 * copies into a SysUser, whether the map holds a plain string or a one-element string array.
 */
package cn.pelvirio.common.convert;

import static org.junit.Assert.assertEquals;

import cn.pelvirio.common.pojo.SysUser;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.junit.Test;

public class StringConverterTest {

	@Test
	public void populateStoresTrimmedValues() throws Exception {
		ConvertUtils.register(new StringConverter(), String.class);
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("usercode", "  u01 ");
			map.put("remark", new String[] { " note " });
			SysUser user = new SysUser();
			BeanUtils.populate(user, map);
			assertEquals("u01", user.getUsercode());
			assertEquals("note", user.getRemark());
		} finally {
			// deregister() puts every converter back to the defaults, so this test's global
			// registration does not carry over into other tests.
			ConvertUtils.deregister();
		}
	}
}
