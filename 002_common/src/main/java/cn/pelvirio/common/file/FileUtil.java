/*
 * Formats byte counts for display and copies an input stream into a file, creating parent folders
 * first.
 */
package cn.pelvirio.common.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtil
{
    /**
     * 可读的文件大小，如1536显示为1.50KB
     */
    public static String showFilesize(int size)
    {
        if (size < 1024)
        {
            return size + "B";
        }
        String[] units = new String[] { "KB", "MB", "GB" };
        // Example: 1536 / 1024 = 1.5 gives 1.50KB; 5000000 gives 4882.8, then 4.77, so 4.77MB. The
        // loop stops at GB, and an int never goes past about 2.00GB.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1)
        {
            value = value / 1024;
            unit++;
        }
        // String.format uses the default locale, so the decimal separator can differ.
        return String.format("%.2f%s", value, units[unit]);
    }

    /**
     * 将输入流写入文件（目录不存在时创建），写完关闭两个流
     */
    public static void copy(InputStream in, String filepath) throws Exception
    {
        File file = new File(filepath);
        // A bare file name has no parent, so mkdirs would be called on null.
        if (file.getParentFile() != null)
        {
            file.getParentFile().mkdirs();
        }
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try
        {
            byte[] data = new byte[2048];
            int count = -1;
            while ((count = in.read(data, 0, 2048)) != -1)
            {
                out.write(data, 0, count);
            }
        }
        finally
        {
            // Both streams are closed even on error, including the caller's input stream; closing
            // out also flushes its buffer.
            in.close();
            out.close();
        }
    }
}
