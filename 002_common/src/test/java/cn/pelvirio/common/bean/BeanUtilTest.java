/*
 * Builds a small Spring context holding an ArrayList bean and a BeanUtil bean, then checks
 * BeanUtil's static lookups by name, by name and type, and by type.
 */
package cn.pelvirio.common.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class BeanUtilTest {

	@Test
	public void looksUpBeansOfTheContext() {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean("list", ArrayList.class);
		// Registered as a bean before refresh, which is how BeanUtil is expected to reach this
		// context.
		context.registerBean("beanUtil", BeanUtil.class);
		context.refresh();
		try {
			Object list = context.getBean("list");
			assertSame(list, BeanUtil.getBean("list"));
			assertSame(list, BeanUtil.getBean("list", List.class));
			// An unknown name is expected to give null, not an exception.
			assertNull(BeanUtil.getBean("unknown"));
			assertTrue(BeanUtil.hasBeanByType(List.class));
			// No registered bean implements CharSequence.
			assertFalse(BeanUtil.hasBeanByType(CharSequence.class));
		} finally {
			context.close();
		}
	}
}
