/*
 * Streams a file from disk to a servlet response as an attachment. It picks the content type from
 * the file extension and encodes the suggested name to suit the client.
 */
package cn.pelvirio.common.file;

import cn.pelvirio.common.non.NonUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FileDownloadUtil {
	/**
	 * 文件下载
	 * 
	 * @param filename 文件名
	 * @param filepath 文件路径
	 * @param request  Servlet请求对象
	 * @param response Servlet返回对象
	 */
	public static void filedownload(String filename, String filepath, HttpServletRequest request, HttpServletResponse response) {
		try {
			String client = request.getHeader("User-Agent");
			int fileExtIndex = filename.lastIndexOf(".");
			String filetype = null;
			String mimetype = null;
			if (fileExtIndex != -1) {
				filetype = filename.substring(fileExtIndex + 1);
				// A name without a dot, or an extension that MimeMapping does not resolve, falls
				// back to application/octet-stream below.
				mimetype = MimeMapping.getMimeType(filetype);
			}

			if (NonUtil.isNon(mimetype)) {
				mimetype = "application/octet-stream";
			}

			if (client != null && (client.indexOf("MSIE") > 0 || client.indexOf("Windows NT") > 0)) {
				// The name is encoded as GBK for agents that mention MSIE or Windows NT after
				// their first character, and as UTF-8 otherwise. It is then re-read as ISO-8859-1
				// so that each byte reaches the header unchanged.
				filename = new String(filename.getBytes("GBK"), "ISO-8859-1");
				filename = "attachment; filename=\"" + filename + "\"";
			} else {
				filename = new String(filename.getBytes("UTF-8"), "ISO-8859-1");
				filename = "attachment; filename=\"" + filename + "\"";
			}
			response.setContentType(mimetype + ";charset=UTF-8");
			// The file length is narrowed to int, which holds lengths up to Integer.MAX_VALUE
			// bytes.
			response.setContentLength((int) new File(filepath).length());
			response.setHeader("content-disposition", filename);
			response.setHeader("Cache-Control", "must-revalidate");
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}

		BufferedInputStream bis = null;
		try {
			//新建输出流
			OutputStream os = response.getOutputStream();
			//新建输入流
			bis = new BufferedInputStream(new FileInputStream(filepath));

			int count = -1;
			byte[] data = new byte[2048];
			// Copied in 2048-byte blocks; read and write errors are only printed, so the caller
			// sees no failure.
			while ((count = bis.read(data, 0, 2048)) != -1) {
				os.write(data, 0, count);
			}
			os.flush();
			os.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
			} catch (Exception ex) {
			}
		}
	}
}
