/*
 * Reads multipart uploads from a servlet request with Commons FileUpload in streaming mode. One
 * method collects every file part into memory as NetStreamDomain objects. The other writes only
 * the first part straight to disk, under the directory and id given in SysEntityfileExt. It then
 * checks the name, the extension filter, the size and, for pictures, the dimensions, deleting the
 * file and setting a FAIL code with a message when a check fails. Both strip any client directory
 * from the submitted file name first.
 */
package cn.pelvirio.common.file;

import cn.pelvirio.common.domain.NetStreamDomain;
import cn.pelvirio.common.image.ImageUtil;
import cn.pelvirio.common.non.NonUtil;
import cn.pelvirio.common.pojo.SysEntityfileExt;
import cn.pelvirio.common.stream.StreamUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * 文件上传工具类
 */
public class FileUploadUtil {
	

	 /**
	  * 获取网络流信息
	  * @param request 请求对象
	  * @return
	  */
	 public static List<NetStreamDomain> getNetStream(HttpServletRequest request){
	 
		// A request that is not multipart gives null rather than an empty list, so callers must
		// handle both.
		boolean isMultipart = ServletFileUpload.isMultipartContent(request);
		if(!isMultipart){
			
			return null;
		}
		
		List<NetStreamDomain> streamlist = new ArrayList<NetStreamDomain>();
		try{
			
			FileItemFactory factory = new DiskFileItemFactory();
			ServletFileUpload upload = new ServletFileUpload(factory);
			FileItemIterator ir = upload.getItemIterator(request);
			while(ir.hasNext()){
				
				FileItemStream fis = ir.next();
				// Parts with no file name, such as ordinary form fields, are skipped.
				if(NonUtil.isNon(fis.getName())){
					
					continue;
				}
				NetStreamDomain netstream = new NetStreamDomain();
				//获取字段名称
				netstream.setName(fis.getFieldName());
				String filename = fis.getName();
				
				//去掉客户端路径,只保留文件名
				int index = filename.lastIndexOf("\\");
				// Cutting after the last backslash and then after the last slash handles both
				// Windows and Unix client paths, so "C:\docs\a.txt" becomes "a.txt". When neither
				// separator is present, lastIndexOf gives -1 and substring(0) keeps the whole
				// name.
				filename = filename.substring(index+1);
				
				index = filename.lastIndexOf("/");
				filename = filename.substring(index+1);
				netstream.setFilename(filename);//获取文件名称
				byte[] b = StreamUtil.inputStream2Byte(fis.openStream());
				netstream.setData(b);//数据流对象
				streamlist.add(netstream);
			}
			return streamlist;
		}catch(Exception ex){
			// Any failure while parsing or reading drops the list built so far, and the method
			// returns null.
			ex.printStackTrace();
		}
		return null;
	 }
	 
	 
	 
	 
	 /**
	  * 直接保存网络流到指定的文件
	  * @param request
	  * @param entityfile
	  * @return
	  */
	 public static SysEntityfileExt saveNetStream(HttpServletRequest request,SysEntityfileExt entityfile){
	 
		byte[] data = new byte[2048];
		boolean isMultipart = ServletFileUpload.isMultipartContent(request);
		if(!isMultipart){
			
			return null;
		}
		try{
			
			
			FileItemFactory factory = new DiskFileItemFactory();
			ServletFileUpload upload = new ServletFileUpload(factory);
			FileItemIterator ir = upload.getItemIterator(request);
			// Only the first part is examined, and later parts in the request are ignored. If the
			// first part has no file name, the method returns null.
			if(ir.hasNext()){
				
				FileItemStream fis = ir.next();
				if(NonUtil.isNon(fis.getName())){
					
					return null;
				}
				String filename = fis.getName();
			
				//去掉客户端路径,只保留文件名
				int index = filename.lastIndexOf("\\");
				filename = filename.substring(index+1);
				
				
				index = filename.lastIndexOf("/");
				filename = filename.substring(index+1);
				
				//进行文件上传安全检测,防止上传恶意脚本文件
				//文件名称
				entityfile.setFilename(filename);
				//判断文件名是否合法,主要判断文件名称是否包含特殊字符,如有包含则直接放弃文件上传
				if(!checkFileName(filename)){
					
					// The name was already stored on entityfile before this check, so a rejected
					// result still carries the offending name.
					entityfile.setCheckcode("FAIL");
					entityfile.setCheckdesc("非法文件名");
					return entityfile;
				}
				//文件类型
				String filetype = filename.lastIndexOf(".")==-1?"":filename.substring(filename.lastIndexOf(".")); 
				// The extension keeps its dot and is lowercased, so "Photo.JPG" yields ".jpg". A
				// name without a dot yields "".
				filetype = filetype.toLowerCase();
				entityfile.setFiletype(filetype);
				//进行上传过滤控制
				if(NonUtil.isNotNon(entityfile.getFilter())){
					
					// The filter is a plain substring test against the lowercased filter text. For
					// example, a filter of ".jpg,.png" accepts both ".jpg" and ".png".
					if(entityfile.getFilter().toLowerCase().indexOf(filetype.toLowerCase())==-1){
						
						
						entityfile.setCheckcode("FAIL");
						entityfile.setCheckdesc("上传文件类型不匹配!");
						return entityfile;
					}
				}
				
				String filepath = entityfile.getFilepath();
				File uploaddir = new File(filepath);
				if(!uploaddir.exists()){
					
					uploaddir.mkdirs();
				}
				// The stored name is the file id plus the extension, not the client name. For
				// example, directory "/data", id "42" and ".png" give "/data/42.png" on Unix.
				filepath = filepath+File.separator+entityfile.getFileid();
				
				if(NonUtil.isNotNon(filetype)){
				
								
					filepath = filepath+filetype;
				}
				
				
			
				//直接保存到文件
				
				InputStream bis = fis.openStream();  
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filepath));
				 
				int count = -1;  
				int filesize = 0;
				try{
					// Bytes are counted while copying, so the size check below uses what was
					// actually written.
					while((count=bis.read(data, 0, 2048))!=-1){
						  bos.write(data, 0, count);
					      filesize = filesize+count;
					} 
				}catch(Exception ex){
					//保存失败时删除已写入的部分文件
					bos.close();
					new File(filepath).delete();
					// After the partial file is deleted, the exception goes on to the outer catch,
					// which makes the method return null.
					throw ex;
				}finally{
					bis.close();
					
					bos.close();
				}
				
				//文件大小限制
				if(entityfile.getMaxsize()!=-1){
				
					
					// A maxsize of -1 turns the limit off. Otherwise the file is written in full
					// first and then removed if it is over the limit. The message shows
					// getMaxfilesize, which is a different value from the getMaxsize used in the
					// comparison.
					if(filesize>entityfile.getMaxsize()){
						
					
					
							entityfile.setCheckcode("FAIL");
							entityfile.setCheckdesc("上传文件过大，超过" + entityfile.getMaxfilesize() + "大小限制");
							//删除文件
							new File(filepath).delete();
							return entityfile;
						
					}
				}
				
				//图片尺寸判断处理
				if(NonUtil.isNotNon(filetype)){
					
					//进行图片尺寸判断，如果判断错误则删除文件
					if(ImageUtil.isPicture(filetype)&&NonUtil.isNotNon(entityfile.getStandard())){
					
					  // The value "size" selects ImageUtil's exact-size check on the saved file
					  // and "scale" selects its ratio check. Any other standard value skips both
					  // checks.
					  if("size".equals(entityfile.getStandard())){
						  
						  if(!ImageUtil.checkPictureSize(filepath, entityfile.getWidth(), entityfile.getHeight())){
							  
							  entityfile.setCheckcode("FAIL");
							  entityfile.setCheckdesc("上传文件不符合要求，请上传宽*高为:" + entityfile.getWidth() + "*" + entityfile.getHeight() + " 大小的图片！");
								//删除文件
							  new File(filepath).delete();
							  return entityfile;
						  }
					  }else if("scale".equals(entityfile.getStandard())){
						  
						  if(!ImageUtil.checkPictureScale(filepath, entityfile.getWidth(), entityfile.getHeight())){
							  
							  entityfile.setCheckcode("FAIL");
							  entityfile.setCheckdesc("上传文件不符合要求，请上传宽*高为:" + entityfile.getWidth() + "*" + entityfile.getHeight() + " 比例的图片！");
							  
							  //删除文件
							  new File(filepath).delete();
							  return entityfile;
						  }
					  
					  }
				 }
				}
				
				//文件大小
				entityfile.setHfilesize(FileUtil.showFilesize(filesize));
			    // On success, both a readable size string from FileUtil and the raw byte count are
			    // set. The checkcode keeps whatever it already held, which is SUCCESS by default.
			    entityfile.setFilesize(filesize);
				return entityfile;
			}
			// A multipart body with no parts returns entityfile unchanged.
			return entityfile;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	 }
	 
	/**
	 * 检测上传文件名是否合法
	 * @param filename
	 * @return
	 */
	private static boolean checkFileName(String filename){
		
		
		//将文件名全部转换成小写
		String tmpfilename = filename.toLowerCase();
		// A name is rejected if it contains any listed character or word anywhere, compared in
		// lowercase, and whole words are not required. For example, "description.txt" fails
		// because it contains "script", and "a(1).png" fails on the parenthesis.
		String[] crosses = {"|","&","$","%","@","'","\"","<",">","(",")","+","\n","\r","eval","document","cookie","javascript","script","onerror","iframe"};
		
		for(String dangerstr:crosses){
		  
			if(tmpfilename.indexOf(dangerstr)!=-1)return false; 
		}
		
		return true;
	}
}
