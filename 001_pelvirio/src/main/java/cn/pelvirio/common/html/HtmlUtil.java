/*
 * Fetches a page's HTML over HTTP and saves it as a UTF-8 file, returning true only when both the
 * write and the close succeed.
 */
package cn.pelvirio.common.html;

import cn.pelvirio.common.protocol.HttpClientUtil;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * <p>Description:Html创建相关工具类 </p>
 */
public class HtmlUtil {

	/**
	 * <p>根据URL 创建静态页面</p>
	 * @param url 动态页面的地址
	 * @param htmlFileName 静态页面的文件存放地址
	 */
	@SuppressWarnings("resource")
	public static boolean createStaticHtml(String url, String htmlFileName) {
	    boolean status = false;
		OutputStreamWriter fw = null;
		String html = HttpClientUtil.httpGetString(url, null);
	    try {
	    	fw = new OutputStreamWriter(new FileOutputStream(htmlFileName),"UTF-8");
	    	// A null html makes write throw, which is caught and leaves status false.
	    	fw.write(html);
	    	status = true;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    } finally {
	    	try {
	    		if (fw != null)
	    			fw.close();
	    	} catch (Exception e) {
	    		// A failed close sets false even after a good write, since buffered text may not
	    		// have reached the file.
	    		status = false;
	    	}
		}
	    return status;
	}
}
