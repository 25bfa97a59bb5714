/*
 * Builds a static table from file extension to MIME type when the class loads, reading it from an
 * XML resource on the classpath, and answers lookups from it. The static block fills the shared
 * map from each mime-mapping element, and getMimeType only reads that map, so callers need no
 * set-up call.
 */
package cn.pelvirio.common.file;

import cn.pelvirio.common.non.NonUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**   
 * @Title: MimeMapping.java 
 * @Package cn.pelvirio.common.file 
 * @Description: mimetype与文件类型映射类
 */
public class MimeMapping {
	private static Map<String, String> mimemap = new HashMap<>();
	private static String mimefile="cn/pelvirio/common/file/mimetype.xml";
	static {
		try {
			InputStream is=MimeMapping.class.getClassLoader().getResourceAsStream(mimefile);
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringElementContentWhitespace(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(is);
			Element rootElement = doc.getDocumentElement();
			NodeList mimelist = rootElement.getElementsByTagName("mime-mapping");
			String extension = null;
			String mimetype = null;
			int mimenum=mimelist.getLength();
			for(int i=0;i<mimenum;i++){
				Node mime=mimelist.item(i);
				NodeList cnodelist=mime.getChildNodes();
				// Indexes 1 and 3 reach the two child elements when whitespace text nodes sit at
				// indexes 0, 2 and 4, as in an indented file; the first child becomes the key and
				// the second the value.
				extension=cnodelist.item(1).getTextContent();
				mimetype=cnodelist.item(3).getTextContent();
				if(!NonUtil.isNon(extension)&&!NonUtil.isNon(mimetype)){
					mimemap.put(extension, mimetype);
				}
			}
			
		} catch (Exception e) {
			// A failure is only printed, so the map keeps whatever entries were added before it,
			// which may be none.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns null for an extension with no entry.
	 */
	public static String getMimeType(String filetype){
		return mimemap.get(filetype);
	}
}
