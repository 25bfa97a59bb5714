/*
 * Maps between the first sheet of a spreadsheet and lists of plain objects, using header entries
 * whose order gives the column order and whose code names a bean property. Reading builds one
 * object per data row and calls set<Code> through a reflectasm accessor; writing calls get<Code>
 * on each object and stores the text under a title row. Both derive accessor names the same way,
 * so code "userName" maps to setUserName and getUserName.
 */
package cn.pelvirio.common.excel;

import cn.pelvirio.common.convert.ConvertUtil;
import cn.pelvirio.common.non.NonUtil;

import com.esotericsoftware.reflectasm.MethodAccess;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelUtil
{
    /**
     * 从Excel中读取数据
     * @param filename Excel文件名
     * @param headerlist Excel表头
     * @param cls 输出对象类
     * @return 读取到的对象列表，读取异常时返回null
     */
    public static <T> List<T> readExcel(String filename, List<HeaderDomain> headerlist, Class<?> cls)
    {

        // The accessor is built once for the target class and reused for every row; cls also needs
        // a no-argument constructor for newInstance below.
        MethodAccess methodaccess = MethodAccess.get(cls);
        HashMap<String, HeaderDomain> headerhm = new HashMap<String, HeaderDomain>();
        for (HeaderDomain hd : headerlist)
        {
            headerhm.put(hd.getIndex(), hd);
        }

        List<T> list = new ArrayList<T>();
        //创建访问Excel的系列对象
        BufferedInputStream bis = null;
        try
        {
            bis = new BufferedInputStream(new FileInputStream(filename));
            Workbook wb = WorkbookFactory.create(bis);
            Sheet sheet = wb.getSheetAt(0);//取第一个sheet
            // The first physical row is taken as the title row and is never read as data, whatever
            // it contains.
            int firstrowindex = sheet.getFirstRowNum();//第一行是标题行，从第二行开始
            int rowcount = sheet.getLastRowNum();
            Row row = sheet.getRow(firstrowindex);

            //按行进行循环
            for (int i = firstrowindex + 1; i <= rowcount; i++)
            {
                row = sheet.getRow(i);
                if (NonUtil.isNon(row)) //如果行内容为空则跳过
                {
                    continue;
                }

                //声明输出对象
                Object obj = null;
                try
                {
                    obj = cls.newInstance();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    // A class that cannot be instantiated aborts the whole read with null instead
                    // of skipping the row.
                    return null;
                }

                //一次对行内容循环读取
                int cellindex = 0;
                // Column position follows header order: the n-th header entry reads column n,
                // whatever the entry's index value.
                for (HeaderDomain hd : headerlist)
                {
                    Cell cell = row.getCell(cellindex);
                    if (NonUtil.isNon(cell))
                    {
                        // An absent cell leaves that property at its constructed value, and the
                        // counter still advances so that later headers stay aligned with their
                        // columns.
                        cellindex++;
                        continue;
                    }

                    String cellcode = hd.getCode();
                    // Only the first character is upper-cased, e.g. code "age" gives setAge.
                    // reflectasm finds the method by name, and a missing setter or an unsuitable
                    // parameter type throws, which the outer catch turns into a null result.
                    String setmethodname = "set" + cellcode.replaceFirst(cellcode.substring(0, 1), cellcode.substring(0, 1).toUpperCase());
                    Object cellvalue = null;
                    switch (cell.getCellType())
                    {
                        case Cell.CELL_TYPE_STRING:
                            cellvalue = cell.getRichStringCellValue().toString().trim();
                            break;
                        case Cell.CELL_TYPE_NUMERIC:
                            // Date-formatted numeric cells become text through
                            // ConvertUtil.dateToString instead of being read as numbers.
                            if (HSSFDateUtil.isCellDateFormatted(cell))
                            {
                                Date date = cell.getDateCellValue();
                                cellvalue = ConvertUtil.dateToString(date);
                            }
                            else if (cell.getCellStyle().getDataFormat() == 58)
                            {
                                // A numeric cell whose style has data format index 58 is also
                                // treated as a date serial number and converted the same way.
                                double value = cell.getNumericCellValue();
                                Date date = DateUtil.getJavaDate(value);
                                cellvalue = ConvertUtil.dateToString(date);
                            }
                            else
                            {
                                double value = cell.getNumericCellValue();
                                // Up to fifteen fraction digits, with no trailing zeros or
                                // grouping, so 12.0 becomes "12" and 0.5 becomes "0.5".
                                DecimalFormat df = new DecimalFormat("0.###############");
                                cellvalue = df.format(value);
                            }
                            break;
                        case Cell.CELL_TYPE_BLANK:
                            cellvalue = "";
                            break;
                        default:
                            cellvalue = "";
                            break;
                    }

                    //调用set方法
                    methodaccess.invoke(obj, setmethodname, new Object[] { cellvalue });
                    cellindex++;
                }
                list.add((T) obj);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Any error while opening or reading discards the rows already built and returns null.
            return null;
        }
        finally
        {
            try
            {
                if (bis != null)
                {
                    bis.close();
                }
            }
            catch (Exception ex)
            {
            }
        }
        return list;
    }

    /**
     * 将数据保存到Excel
     * @param filename 输出最终文件名
     * @param header 输出文件头
     * @param list 输出内容
     * @throws Exception
     */
    public static <T> void writeExcel(String filename, List<HeaderDomain> header, List<T> list) throws Exception
    {
        File file = new File(filename);
        // Missing parent directories are created first; a bare file name has no parent and is
        // written relative to the working directory.
        if (!file.exists() && file.getParentFile() != null)
        {
            file.getParentFile().mkdirs();
        }
        // With no data, the output is the workbook from WorkbookFactory.createXSSF, written as is
        // with no title row added.
        if (NonUtil.isNon(list))
        {
            //如果没有数据也输出一个空的excel文件
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filename));
            XSSFWorkbook workbook = WorkbookFactory.createXSSF();
            workbook.write(bos);
            bos.flush();
            bos.close();
            return;
        }

        //获取到输出对象列表
        Class<?> cls = list.get(0).getClass();
        // The accessor comes from the first element's class, so each element is expected to be of
        // that same class.
        MethodAccess methodaccess = MethodAccess.get(cls);

        BufferedOutputStream bos = null;
        try
        {
            bos = new BufferedOutputStream(new FileOutputStream(filename));
            XSSFWorkbook workbook = WorkbookFactory.createXSSF();
            XSSFSheet sheet = workbook.createSheet();

            //首先输出标题行
            XSSFRow row = sheet.createRow(0);//标题行行号为0
            for (int i = 0; i < header.size(); i++)
            {
                XSSFCell cell = row.createCell(i);
                cell.setCellType(XSSFCell.CELL_TYPE_STRING);
                cell.setCellValue(header.get(i).getName());//输出标题行赋值
            }

            //输出数据行
            int rowcount = list.size();
            T obj = null;
            int dataindex = 1;          //数据从第二行（行号为1的开始输出）
            int colindex = 0;
            Object value = null;
            XSSFCell cell = null;
            for (int curdataindex = 0; curdataindex < rowcount; curdataindex++)
            {
                // Row numbers sit one past the title row: list element 0 goes to row 1.
                row = sheet.createRow(curdataindex + dataindex);
                obj = list.get(curdataindex);//本次输出的对象

                //对该输出对象循环输出字段
                colindex = 0;
                for (HeaderDomain item : header)
                {
                    String code = item.getCode();
                    // Getter names follow the setter rule in readExcel, e.g. code "age" calls
                    // getAge with no arguments.
                    String getmethodname = "get" + code.replaceFirst(code.substring(0, 1), code.substring(0, 1).toUpperCase());
                    value = methodaccess.invoke(obj, getmethodname, new Object[] {});
                    if (NonUtil.isNon(value))//如果赋值为空赋值为空字符串
                    {
                        value = "";
                    }
                    cell = row.createCell(colindex);
                    cell.setCellType(XSSFCell.CELL_TYPE_STRING);
                    // Every value, numbers and dates included, is written as its toString text in
                    // a string cell.
                    cell.setCellValue(value.toString());//循环输出字段赋值
                    colindex++;
                }
            }
            workbook.write(bos);
            bos.flush();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // The failure is printed and rethrown to the caller, while the finally block still
            // closes the stream.
            throw ex;
        }
        finally
        {
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }
}
