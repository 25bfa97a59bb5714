/*
 * In the test environment LicenseUtil.check returns a result whose code is FAIL.
 */
package cn.pelvirio.common.license;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LicenseUtilTest {

	@Test
	public void noLicenceFails() {
		assertEquals("FAIL", LicenseUtil.check().getResultcode());
	}
}
