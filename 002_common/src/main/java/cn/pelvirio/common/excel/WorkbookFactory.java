/*
 * Opens an existing workbook from a stream or creates an empty .xlsx workbook, delegating both to
 * Apache POI.
 */
package cn.pelvirio.common.excel;

import java.io.InputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 工作簿工厂
 */
public class WorkbookFactory
{
    /**
     * 打开.xls或.xlsx工作簿
     */
    public static Workbook create(InputStream in) throws Exception
    {
        // Fully qualified because this class shares POI's simple name; POI tells .xls from .xlsx
        // by the stream's content.
        return org.apache.poi.ss.usermodel.WorkbookFactory.create(in);
    }

    /**
     * 新建空的.xlsx工作簿
     */
    public static XSSFWorkbook createXSSF()
    {
        return new XSSFWorkbook();
    }
}
