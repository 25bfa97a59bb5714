/*
 * Tests ExcelUtil's round trip between SysUser beans and spreadsheets. A header list ties each
 * column index to a bean property and a title. writeExcel puts the titles in the first row and
 * then one row per bean. readExcel skips the title row and any empty row, filling one bean per
 * data row by column index. Further cases cover numbers and dates in an .xls, an empty bean list
 * and a missing file.
 */
package cn.pelvirio.common.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.pelvirio.common.pojo.SysUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Column index is given as a string; code names the SysUser property and name is the title
	 * written in the first row.
	 */
	private static final List<HeaderDomain> HEADERS = Arrays.asList(header("0", "usercode", "Code"), header("1", "remark", "Remark"));

	private static HeaderDomain header(String index, String code, String name) {
		HeaderDomain hd = new HeaderDomain();
		hd.setIndex(index);
		hd.setCode(code);
		hd.setName(name);
		return hd;
	}

	private static SysUser user(String usercode, String remark) {
		SysUser user = new SysUser();
		user.setUsercode(usercode);
		user.setRemark(remark);
		return user;
	}

	/**
	 * Reads cells 0 up to getLastCellNum, which is one past the last cell, so every cell in that
	 * range must exist and hold text.
	 */
	private static List<String> row(Row row) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < row.getLastCellNum(); i++) {
			values.add(row.getCell(i).getStringCellValue());
		}
		return values;
	}

	@Test
	public void writeThenRead() throws Exception {
		// The out subfolder does not exist beforehand, so this also checks that writeExcel creates
		// parent directories.
		String filename = new File(folder.getRoot(), "out/users.xlsx").getPath();
		ExcelUtil.writeExcel(filename, HEADERS, Arrays.asList(user("u01", "first"), user("u02", null)));

		Workbook workbook = new XSSFWorkbook(new FileInputStream(filename));
		Sheet sheet = workbook.getSheetAt(0);
		assertEquals(Arrays.asList("Code", "Remark"), row(sheet.getRow(0)));
		assertEquals(Arrays.asList("u01", "first"), row(sheet.getRow(1)));
		// A null remark is written as an empty text cell, and reading it back gives an empty
		// string, not null.
		assertEquals(Arrays.asList("u02", ""), row(sheet.getRow(2)));
		workbook.close();

		List<SysUser> users = ExcelUtil.readExcel(filename, HEADERS, SysUser.class);
		assertEquals(2, users.size());
		assertEquals("u01", users.get(0).getUsercode());
		assertEquals("first", users.get(0).getRemark());
		assertEquals("u02", users.get(1).getUsercode());
		assertEquals("", users.get(1).getRemark());
	}

	@Test
	public void readsNumbersAndDatesOfAnXls() throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("Code");
		Row data = sheet.createRow(1);
		data.createCell(0).setCellValue(42.0);
		CellStyle datestyle = workbook.createCellStyle();
		datestyle.setDataFormat(workbook.createDataFormat().getFormat("yyyy-mm-dd hh:mm:ss"));
		// The date cell carries a yyyy-mm-dd hh:mm:ss format and reads back as 2024-01-31
		// 08:05:09; 42.0 and 3.25 read back as 42 and 3.25. The empty row 2 is skipped, so row 3
		// becomes the second bean.
		data.createCell(1).setCellValue(new GregorianCalendar(2024, Calendar.JANUARY, 31, 8, 5, 9).getTime());
		data.getCell(1).setCellStyle(datestyle);
		data.createCell(2).setCellValue(3.25);
		sheet.createRow(3).createCell(0).setCellValue("after the empty row");
		File xls = new File(folder.getRoot(), "in.xls");
		OutputStream out = new FileOutputStream(xls);
		workbook.write(out);
		out.close();
		workbook.close();

		List<SysUser> users = ExcelUtil.readExcel(xls.getPath(),
				Arrays.asList(header("0", "usercode", "Code"), header("1", "createtime", "Time"), header("2", "remark", "Remark")), SysUser.class);
		assertEquals(2, users.size());
		assertEquals("42", users.get(0).getUsercode());
		assertEquals("2024-01-31 08:05:09", users.get(0).getCreatetime());
		assertEquals("3.25", users.get(0).getRemark());
		assertEquals("after the empty row", users.get(1).getUsercode());
	}

	@Test
	public void emptyListAndMissingFile() throws Exception {
		File empty = new File(folder.getRoot(), "new/empty.xlsx");
		ExcelUtil.writeExcel(empty.getPath(), HEADERS, new ArrayList<SysUser>());
		Workbook workbook = new XSSFWorkbook(new FileInputStream(empty));
		// An empty bean list gives a workbook with no sheet at all. readExcel on a missing file
		// returns null instead of throwing.
		assertEquals(0, workbook.getNumberOfSheets());
		workbook.close();

		assertNull(ExcelUtil.readExcel(new File(folder.getRoot(), "missing.xlsx").getPath(), HEADERS, SysUser.class));
	}
}
