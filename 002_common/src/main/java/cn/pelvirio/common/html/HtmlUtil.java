/*
 * Fetches a page with an HTTP GET and saves its body as a UTF-8 file, returning whether the save
 * worked.
 */
package cn.pelvirio.common.html;

import cn.pelvirio.common.protocol.HttpClientResponse;
import cn.pelvirio.common.protocol.HttpClientUtil;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class HtmlUtil {
	public static boolean createStaticHtml(String url,String htmlFileName){
		boolean status = false;
		HttpClientResponse httpresponse=HttpClientUtil.httpGetString(url, null);
		String html=httpresponse.getBody();
		OutputStreamWriter fw =null;
		try{
			fw = new OutputStreamWriter(new FileOutputStream(htmlFileName),"UTF-8");  
			fw.write(html);
			// Status becomes true only after the write; an exception while closing sets it back to
			// false.
			status = true;
		} catch (Exception e) {  
            e.printStackTrace();  
        } finally{
        	try{
        		if (fw != null) {  
                    fw.close();  
                } 
			}catch(Exception e){
				status = false;
			}  
        	
        }
		
		
		return status;  
	}
	
}
