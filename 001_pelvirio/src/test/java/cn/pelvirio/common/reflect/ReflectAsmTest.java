/*
 * Checks that ReflectAsm sets and reads a bean property by name on SysUser, and calls a named
 * String method with and without an argument.
 */
package cn.pelvirio.common.reflect;

import static org.junit.Assert.assertEquals;

import cn.pelvirio.common.pojo.SysUser;

import org.junit.Test;

public class ReflectAsmTest {

	@Test
	public void invokesetThenInvokeget() {
		SysUser user = new SysUser();
		ReflectAsm asm = new ReflectAsm(SysUser.class);
		asm.invokeset(user, "usercode", "u01");
		assertEquals("u01", user.getUsercode());
		assertEquals("u01", asm.invokeget(user, "usercode"));
	}

	@Test
	public void invokeWithArguments() {
		ReflectAsm asm = new ReflectAsm(String.class);
		// Extra arguments after the method name are passed to it, so concat receives cd.
		assertEquals("abcd", asm.invoke("ab", "concat", "cd"));
		assertEquals("AB", asm.invoke("ab", "toUpperCase"));
	}
}
