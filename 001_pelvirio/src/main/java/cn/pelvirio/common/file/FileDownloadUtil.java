/*
 * Streams a file from disk to an HTTP response as an attachment. It first sets the content type
 * and a Content-Disposition header whose file name is encoded according to the client's
 * User-Agent, then copies the file bytes into the response output stream.
 */
package cn.pelvirio.common.file;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 文件下载工具类
 */
public class FileDownloadUtil {
	
	/**
	 * 文件下载
	 * @param filename 文件名称
	 * @param filepath 文件地址
	 * @param request  请求
	 * @param response 下载响应
	 */
	public static void filedownload(String filename,String filepath,HttpServletRequest request,HttpServletResponse response){

		 
		try{
			  // 设置响应头和下载保存的文件名
			  String client = request.getHeader("User-Agent"); 

			  // A User-Agent that contains MSIE or Windows NT after its first character gets the
			  // name as GBK bytes, and any other client gets UTF-8 bytes. Either way the bytes are
			  // reread as ISO-8859-1, so each byte passes unchanged into the header.
			  if(client!=null&&(client.indexOf("MSIE") > 0||client.indexOf("Windows NT")>0)){    
                  // IE 
				  response.setContentType("application/octet-stream;charset=UTF-8");
                  filename = new String(filename.getBytes("GBK"),"ISO-8859-1");
                  filename = "attachment; filename=\""+filename+"\"";
			  }else{   
				  response.setContentType("application/octet-stream;charset=UTF-8");
				  filename = new String(filename.getBytes("UTF-8"),"ISO-8859-1");
				  filename = "attachment; filename=\""+filename+"\"";

			  }
			  response.setHeader("content-disposition", filename);

			  response.setHeader( "Cache-Control", "must-revalidate");
			
			 }catch(UnsupportedEncodingException e){
				 // An encoding failure only prints the trace. The body is still written
				 // afterwards, without the Content-Disposition header.
				 e.printStackTrace(); 
			 }
			 
        		 BufferedInputStream bis = null;
        		 try{
    		         ServletOutputStream outputStream=response.getOutputStream();
    		         
    		         bis = new BufferedInputStream(new FileInputStream(filepath)); 
    		         
    		         
    		         int count = -1;
    		         byte[] data = new byte[2048];
    		         // Copies in blocks of 2048 bytes, writing only count bytes each time because
    		         // the last read is usually short.
    		         while((count=bis.read(data, 0, 2048))!=-1){
    		              outputStream.write(data, 0, count);
    		         } 
    		         outputStream.flush();
    		         outputStream.close();
		         }catch (Exception ex){
				  // Errors while opening or copying the file are printed and not rethrown, so the
				  // method returns normally either way.
				  ex.printStackTrace();
				  
    		     }finally{
    		    	 try{
    		    		 // The file stream is closed here whether or not the copy succeeded.
    		    		 if(bis!=null)bis.close();
    		    	 }catch(Exception ex){}
    		     }
				 
		   
	 
	}

}
