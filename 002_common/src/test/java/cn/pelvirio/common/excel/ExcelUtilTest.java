package cn.pelvirio.common.excel;

import static org.junit.Assert.assertEquals;

import cn.pelvirio.common.pojo.SysUser;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static HeaderDomain header(String index, String code, String name) {
		HeaderDomain hd = new HeaderDomain();
		hd.setIndex(index);
		hd.setCode(code);
		hd.setName(name);
		return hd;
	}

	@Test
	public void writeThenRead() throws Exception {
		List<HeaderDomain> headers = Arrays.asList(header("0", "usercode", "Code"), header("1", "remark", "Remark"));
		SysUser first = new SysUser();
		first.setUsercode("u01");
		first.setRemark("first");
		SysUser second = new SysUser();
		second.setUsercode("u02");
		String filename = new File(folder.getRoot(), "out/users.xlsx").getPath();

		ExcelUtil.writeExcel(filename, headers, Arrays.asList(first, second));
		List<SysUser> users = ExcelUtil.readExcel(filename, headers, SysUser.class);

		assertEquals(2, users.size());
		assertEquals("u01", users.get(0).getUsercode());
		assertEquals("first", users.get(0).getRemark());
		assertEquals("u02", users.get(1).getUsercode());
		assertEquals("", users.get(1).getRemark());
	}
}
