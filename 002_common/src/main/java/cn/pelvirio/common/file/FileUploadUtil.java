/*
 * Handles multipart uploads from servlet requests in three ways: collecting every uploaded file
 * into memory, saving the first uploaded file to disk under a generated name, or storing a
 * possibly chunked upload after copying form fields onto the attachment record. The two saving
 * methods screen the file name, the extension filter and the size limit, then run image or remote
 * type checks. They report a failed check as checkcode FAIL with a message in checkdesc rather
 * than by throwing.
 */
package cn.pelvirio.common.file;

import cn.pelvirio.common.domain.NetStreamDomain;
import cn.pelvirio.common.domain.ReturnValueDomain;
import cn.pelvirio.common.image.ImageUtil;
import cn.pelvirio.common.non.NonUtil;
import cn.pelvirio.common.pojo.SysEntityfileExt;
import cn.pelvirio.common.protocol.ServiceCaller;
import cn.pelvirio.common.stream.StreamUtil;

import com.alibaba.fastjson.TypeReference;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.math.NumberUtils;

//文件上传工具类,需要附加commons-fileupload.jar
public class FileUploadUtil
{
    /**
     * 从HttpServletRequest对象获取 NetStreamDomain对象，HttpServletRequest必须是multipart/form-data提交的
     * @param request Servlet请求对象
     * @return 上传的文件流列表，非multipart请求或异常时返回null
     */
    public static List<NetStreamDomain> getNetStream(HttpServletRequest request)
    {
        // 检查form表单提交类型（只有是multipart/form-data提交的才是文件提交）
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        if (!isMultipart)
        {
            return null;
        }

        List<NetStreamDomain> streamlist = new ArrayList<NetStreamDomain>();
        // 第1步,创建保存上传内容的工厂类
        try
        {
            FileItemFactory factory = new DiskFileItemFactory();
            // 第2步，创建一个文件上传解析器
            ServletFileUpload upload = new ServletFileUpload(factory);
            // 第3步，获取客户端上传数据的上下文信息，其中包含客户端提交的数据信息
            FileItemIterator ir = upload.getItemIterator(request);

            // 第4步，逐个读取上传数据，每一项对应一个Form表单的输入项
            while (ir.hasNext())
            {
                // The streaming iterator reads parts in request order straight from the request
                // body, so each part's stream must be consumed before advancing to the next.
                FileItemStream fis = ir.next();
                // 如果没有选择文件，则文件名称是空的
                if (NonUtil.isNon(fis.getName()))
                {
                    // Ordinary form fields have no file name and are skipped as well, so the
                    // result holds only file parts; an empty list means no file was chosen.
                    continue;
                }

                NetStreamDomain netstream = new NetStreamDomain();

                netstream.setName(fis.getFieldName());

                String filename = fis.getName();
                // 如果是IE带的路径，就要把路径截掉
                int index = filename.lastIndexOf("\\");
                // Both separators are stripped in turn, e.g. "C:\docs\a.txt" or "dir/a.txt"
                // becomes "a.txt".
                if (index >= 0)
                {
                    filename = filename.substring(index + 1);
                }
                // 从其它浏览器传过来的路径
                index = filename.lastIndexOf("/");
                if (index >= 0)
                {
                    filename = filename.substring(index + 1);
                }
                netstream.setFilename(filename);

                // The whole part is buffered into a byte array, so memory use grows with the
                // combined size of all uploaded files.
                byte[] b = StreamUtil.inputStream2Byte(fis.openStream());
                netstream.setData(b);
                streamlist.add(netstream);
            }
            return streamlist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Any parsing or reading failure discards the files gathered so far and returns null.
            return null;
        }
    }

    /**
     * 原始文件上传
     * @param request Servlet请求对象
     * @param entityfile 附件对象
     * @return 附件对象（校验结果记录在checkcode/checkdesc中），非multipart请求、未选择文件或异常时返回null
     */
    public static SysEntityfileExt saveNetStream(HttpServletRequest request, SysEntityfileExt entityfile)
    {
        // 检查form表单提交类型（只有是multipart/form-data提交的才是文件提交）
        byte data[] = new byte[2048];
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        if (!isMultipart)
        {
            return null;
        }

        try
        {
            // 第1步,创建保存上传内容的工厂类
            FileItemFactory factory = new DiskFileItemFactory();
            // 第2步，创建一个文件上传解析器
            ServletFileUpload upload = new ServletFileUpload(factory);
            // 第3步，获取客户端上传数据的上下文信息，其中包含客户端提交的数据信息
            FileItemIterator ir = upload.getItemIterator(request);

            // 第4步，只处理第一个上传项
            if (ir.hasNext())
            {
                // Only the first part is examined: if it is a form field rather than a file, the
                // method returns null, and a request with no parts returns the record unchanged.
                FileItemStream fis = ir.next();
                if (NonUtil.isNon(fis.getName()))// 如果没有选择文件，则文件名称是空的
                {
                    return null;
                }

                String filename = fis.getName();
                // 如果是IE带的路径，就要把路径截掉
                int index = filename.lastIndexOf("\\");
                if (index >= 0)
                {
                    filename = filename.substring(index + 1);
                }
                // 从其它浏览器传过来的路径
                index = filename.lastIndexOf("/");
                if (index >= 0)
                {
                    filename = filename.substring(index + 1);
                }

                // The cleaned name is stored before validation, so even a rejected record carries
                // it.
                entityfile.setFilename(filename);

                //判断文件名合法性
                if (!checkFileName(filename))
                {
                    entityfile.setCheckcode("FAIL");
                    entityfile.setCheckdesc("非法文件名");
                    return entityfile;
                }
                // Here the extension keeps its dot, e.g. "Photo.JPG" gives ".jpg", and a name
                // without a dot gives an empty extension.
                String filetype = filename.lastIndexOf(".") == -1 ? "" : filename.substring(filename.lastIndexOf("."));
                filetype = filetype.toLowerCase();
                entityfile.setFiletype(filetype);

                //计算并判断文件类型是否满足
                if (NonUtil.isNotNon(entityfile.getFilter()) && entityfile.getFilter().toLowerCase().indexOf(filetype.toLowerCase()) == -1)
                {
                    // The filter is matched as a substring, so a filter of ".jpg,.png" accepts
                    // ".png", and an empty extension is found in any filter and passes.
                    entityfile.setCheckcode("FAIL");
                    entityfile.setCheckdesc("上传文件类型不匹配!");
                    return entityfile;
                }
                //计算文件应保存路径（包含文件名）
                String filepath = entityfile.getFilepath();
                File uploaddir = new File(filepath);
                if (!uploaddir.exists())
                {
                    uploaddir.mkdirs();
                }
                // The name on disk is the file id plus the extension, e.g. directory "up", id "42"
                // and ".jpg" give up/42.jpg with a slash separator; the uploaded name is not used
                // on disk.
                filepath = filepath + File.separator + entityfile.getFileid();
                if (NonUtil.isNotNon(filetype))
                {
                    filepath += filetype;
                }

                //新建输入流
                InputStream bis = fis.openStream();
                //保存文件
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filepath));
                int count = -1;
                // Counts the bytes actually written, which is what the size limit below is
                // compared with, so the limit applies only once the whole file is on disk.
                int filesize = 0;

                try
                {
                    while ((count = bis.read(data, 0, 2048)) != -1)
                    {
                        bos.write(data, 0, count);
                        filesize += count;
                    }
                }
                catch (Exception ex)
                {
                    //保存失败时删除已写入的部分文件
                    bos.close();
                    // On a copy error the partial file is removed and the exception is rethrown,
                    // which the outer catch turns into a null result.
                    new File(filepath).delete();
                    throw ex;
                }
                finally
                {
                    bis.close();
                    bos.close();
                }

                //判断文件大小
                if (entityfile.getMaxsize() != -1 && filesize > entityfile.getMaxsize())
                {
                    // A maxsize of -1 disables the limit; an oversized file has already been
                    // saved, so it is deleted here.
                    entityfile.setCheckcode("FAIL");
                    entityfile.setCheckdesc("上传文件过大，超过" + entityfile.getMaxfilesize() + "大小限制");
                    new File(filepath).delete();
                    return entityfile;
                }

                //图像文件按要求校验尺寸或比例，不符合则删除已保存的文件
                if (NonUtil.isNotNon(filetype) && ImageUtil.isPicture(filetype) && NonUtil.isNotNon(entityfile.getStandard()))
                {
                    // These checks run only for extensions that ImageUtil.isPicture accepts and
                    // when a standard is set: "size" uses checkPictureSize and "scale" uses
                    // checkPictureScale, both with the record's width and height, and any other
                    // value skips both.
                    if ("size".equals(entityfile.getStandard()))
                    {
                        if (!ImageUtil.checkPictureSize(filepath, entityfile.getWidth(), entityfile.getHeight()))
                        {
                            entityfile.setCheckcode("FAIL");
                            entityfile.setCheckdesc("上传文件不符合要求，请上传宽*高为:" + entityfile.getWidth() + "*" + entityfile.getHeight() + " 大小的图片！");
                            new File(filepath).delete();
                            return entityfile;
                        }
                    }
                    else if ("scale".equals(entityfile.getStandard()))
                    {
                        if (!ImageUtil.checkPictureScale(filepath, entityfile.getWidth(), entityfile.getHeight()))
                        {
                            entityfile.setCheckcode("FAIL");
                            entityfile.setCheckdesc("上传文件不符合要求，请上传宽*高为:" + entityfile.getWidth() + "*" + entityfile.getHeight() + " 比例的图片！");
                            new File(filepath).delete();
                            return entityfile;
                        }
                    }
                }
                // Success leaves checkcode untouched, SUCCESS by default, and records the byte
                // count plus the readable form from FileUtil.showFilesize.
                entityfile.setHfilesize(FileUtil.showFilesize(filesize));
                entityfile.setFilesize(filesize);
            }
            return entityfile;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Unlike webUpload, unexpected errors here yield null instead of a FAIL record.
            return null;
        }
    }

    /**
     * Web上传文件
     * @param request Servlet请求对象
     * @param entityfile 附件对象
     * @param checkFiletypeAction 文件类型校验服务地址，为空时不校验
     * @return 附件对象（校验结果记录在checkcode/checkdesc中），非multipart请求时返回null
     */

    public static SysEntityfileExt webUpload(HttpServletRequest request, SysEntityfileExt entityfile, String checkFiletypeAction)
    {
        // 检查form表单提交类型（只有是multipart/form-data提交的才是文件提交）
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        if (!isMultipart)
        {
            return null;
        }
        try
        {
            // 第1步,创建保存上传内容的工厂类
            DiskFileItemFactory factory = new DiskFileItemFactory();
            //第2步，创建一个文件上传解析器
            ServletFileUpload upload = new ServletFileUpload(factory);

            //设置文件保存路径
            String filepath = entityfile.getFilepath();
            // The target directory is created before the request is parsed, so it exists even when
            // the upload is later rejected.
            File uploaddir = new File(filepath);
            if (!uploaddir.exists())
            {
                uploaddir.mkdirs();
            }
            // 第3步，解析上传数据
            List<FileItem> fileItems = upload.parseRequest(request);
            //用于接受提交过来的参数（需要与后台参数一致）
            String fileName = "";
            int size = 0;
            //用于暂时存放真正的文件
            FileItem tempFileItem = null;
            //用于存放分块文件之前的参数
            Map<String, String> fileargsmap = new HashMap<String, String>();
            // 第4步，逐个处理解析结果，每一个FileItem对应一个Form表单的输入项
            for (FileItem fileItem : fileItems)
            {
                // parseRequest has already read every part, keeping small ones in memory and
                // larger ones in temporary files, so form fields are seen wherever they sit
                // relative to the file part.
                if (fileItem.isFormField())//这里判断是否为普通参数
                {
                    // The field's text is taken as ISO-8859-1, so its bytes are recovered and
                    // decoded again as UTF-8 to restore non-Latin names.
                    if (fileItem.getFieldName().equals("name"))
                    {
                        //注意这个地方如果参数名字为'name'，需要进行UTF-8转码
                        fileName = new String(fileItem.getString().getBytes("ISO-8859-1"), "UTF-8");
                    }
                    else if (fileItem.getFieldName().equals("size"))
                    {
                        // A missing or non-numeric size becomes 0 through NumberUtils.toInt.
                        size = NumberUtils.toInt(fileItem.getString());
                    }
                    fileargsmap.put(fileItem.getFieldName(), fileItem.getString());
                }
                else
                {
                    // If several file parts are sent, only the last one is kept.
                    tempFileItem = fileItem;
                }
            }

            //判断文件名合法性
            if (!checkFileName(fileName))
            {
                entityfile.setCheckcode("FAIL");
                entityfile.setCheckdesc("非法文件名");
                return entityfile;
            }
            // Unlike saveNetStream, the extension is taken without its dot, e.g. "a.PDF" gives
            // "pdf"; the dot is added back when the type is stored on the record.
            String filetype = fileName.lastIndexOf(".") == -1 ? "" : fileName.substring(fileName.lastIndexOf(".") + 1);
            filetype = filetype.toLowerCase();
            //计算并判断文件类型是否满足
            if (NonUtil.isNotNon(entityfile.getFilter()) && entityfile.getFilter().toLowerCase().indexOf(filetype) == -1)
            {
                // The check is a substring match against the lowercased filter, so an empty
                // extension matches any filter.
                entityfile.setCheckcode("FAIL");
                entityfile.setCheckdesc("上传文件类型不匹配!");
                return entityfile;
            }
            //将普通参数赋值给附件对象（保存位置、文件标识及大小限制由调用方设定，不接受表单参数覆盖）
            fileargsmap.remove("filepath");
            fileargsmap.remove("temppath");
            fileargsmap.remove("fileid");
            fileargsmap.remove("maxsize");
            fileargsmap.remove("maxfilesize");
            fileargsmap.remove("filter");
            // BeanUtils copies the remaining fields onto same-named properties, converting text to
            // each property's type, so properties such as the chunk numbers used below can be set
            // from the form.
            BeanUtils.populate(entityfile, fileargsmap);
            //不分块时按实际收到的字节数计算大小，分块时size为整个文件的大小
            if (entityfile.getChunks() <= 1)
            {
                // If no file part was sent, tempFileItem is null here, and the resulting exception
                // ends in the FAIL record built by the catch below.
                size = (int) tempFileItem.getSize();
            }
            entityfile.setFiletype(NonUtil.isNon(filetype) ? "" : "." + filetype);
            entityfile.setFilesize(size);
            entityfile.setHfilesize(FileUtil.showFilesize(size));
            entityfile.setFilename(fileName);

            //判断文件大小
            if (entityfile.getMaxsize() != -1 && entityfile.getFilesize() > entityfile.getMaxsize())
            {
                // For chunked uploads this compares the whole-file size from the form against the
                // limit before any chunk is written; -1 disables the limit.
                entityfile.setCheckcode("FAIL");
                entityfile.setCheckdesc("上传文件过大，超过" + entityfile.getMaxfilesize() + "大小限制");
                return entityfile;
            }
            //针对文件类型进行判断
            if (NonUtil.isNotNon(checkFiletypeAction))
            {
                // The whole record is posted to the checking service with the token in the query
                // string; on failure the service's code and description are copied onto the record
                // and nothing is written.
                ReturnValueDomain<String> checkret = ServiceCaller.call(checkFiletypeAction + "?token=" + entityfile.getToken(), entityfile,
                        new TypeReference<ReturnValueDomain<String>>()
                        {
                        });
                if (checkret.isFail())
                {
                    entityfile.setCheckcode(checkret.getResultcode());
                    entityfile.setCheckdesc(checkret.getResultdesc());
                    return entityfile;
                }
            }
            //正式处理文件，创建部分文件，将文件流写入部分文件中；不分块时直接写入最终文件
            String tempPartFile = entityfile.getTemppath() + File.separator + entityfile.getFileid() + "_" + entityfile.getChunk() + ".part";
            // A chunk goes to temppath as <fileid>_<chunk>.part, e.g. id "abc" with chunk 2 gives
            // abc_2.part, while a single-part upload goes straight to filepath as the id plus the
            // extension.
            if (entityfile.getChunks() <= 1)
            {
                tempPartFile = entityfile.getFilepath() + File.separator + entityfile.getFileid() + entityfile.getFiletype();
            }
            FileUtil.copy(tempFileItem.getInputStream(), tempPartFile);
            return entityfile;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            entityfile.setCheckcode("FAIL");
            entityfile.setCheckdesc("文件保存异常:" + ex.getMessage());
            // Every unexpected failure, the final copy included, returns the record with FAIL and
            // the exception message rather than null.
            return entityfile;
        }
    }

    //文件名检查
    private static boolean checkFileName(String filename)
    {
        // Lower-casing makes the test case-insensitive: any listed character or word anywhere in
        // the name rejects it, e.g. "description.doc" fails because it contains "script", while
        // "report_1.xls" passes.
        String tmpfilename = filename.toLowerCase();
        //定义文件名中不允许出现的危险字符和关键字
        String[] crosses = new String[] { "|", "&", "$", "%", "'", "\"", "<", ">", "+", "\n", "\r", "eval", "document", "cookie", "javascript", "script", "onerror",
                "iframe" };
        for (String dangerstr : crosses)
        {
            if (tmpfilename.indexOf(dangerstr) != -1)
            {
                return false;
            }
        }

        return true;
    }
}
