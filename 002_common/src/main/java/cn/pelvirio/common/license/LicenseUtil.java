/*
 * Validates a product license read from a classpath resource: the text is decrypted with DES,
 * parsed as XML, and each product element is checked in turn. Free products only add a note. Other
 * products must not be past their expiry date and must name a MAC address found on a local network
 * interface. The first failing product ends the check with a FAIL result; otherwise every product
 * adds one line to the returned list.
 */
package cn.pelvirio.common.license;

import cn.pelvirio.common.domain.ReturnValueDomain;
import cn.pelvirio.common.sec.DES;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * license校验工具类
 * 
 */
public class LicenseUtil {
	private static Logger logger=LoggerFactory.getLogger(LicenseUtil.class);
	
	private static String LICENSEFILE="/license";
	
	private static String FREE="free";
	
	public static ReturnValueDomain<List<String>> check(){
		ReturnValueDomain<List<String>> rd=new ReturnValueDomain<List<String>>();
		rd.setResultcode("SUCCESS");
		rd.setResultdesc("License有效");
		
		List<String> list=new ArrayList<String>();
		try{
			StringBuffer licdes=new StringBuffer();
			// Lines are joined with no separator, so the encrypted text is read as one continuous
			// string.
			BufferedReader reader = new BufferedReader(new InputStreamReader(LicenseUtil.class.getClassLoader().getResourceAsStream(LICENSEFILE)));
			String line = null;
			while ((line = reader.readLine()) != null) {
				licdes.append(line);
			}
			reader.close();
			
			new DES();
			String licstr=new String(DES.decryptString(licdes.toString()));
			
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringElementContentWhitespace(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new ByteArrayInputStream(licstr.getBytes()));
			Element rootElement = doc.getDocumentElement();
			NodeList nodelist = rootElement.getElementsByTagName("product");
			
			int nodenum=nodelist.getLength();
			for(int i=0;i<nodenum;i++){
				Node product=nodelist.item(i);
				String name=null;
				String version=null;
				String type=null;
				String expdate=null;
				String mac=null;
				NodeList productchild=product.getChildNodes();
				int productchildnum=productchild.getLength();
				for(int j=0;j<productchildnum;j++){
					Node node=productchild.item(j);
					// An empty name, version or type element has no first child, so this throws
					// and the catch turns it into a FAIL result.
					if(node.getNodeName().equals("name")){
						name=node.getFirstChild().getNodeValue();
					}
					if(node.getNodeName().equals("version")){
						version=node.getFirstChild().getNodeValue();
					}
					if(node.getNodeName().equals("type")){
						type=node.getFirstChild().getNodeValue();
					}
					if(node.getNodeName().equals("expdate")){
						if(node.getFirstChild()!=null){
							expdate=node.getFirstChild().getNodeValue();
						}
					}
					if(node.getNodeName().equals("mac")){
						if(node.getFirstChild()!=null){
							mac=node.getFirstChild().getNodeValue();
						}
					}
					
					
				}
				// Missing fields return FAIL at once, before setObject, so the result carries no
				// list.
				if(name==null||version==null||type==null){
					rd.setResultcode("FAIL");
					rd.setResultdesc("license文件不正确，缺少name、version、type配置!");
					return rd;
				}
				if(type.equals(FREE)){
					list.add(name+"产品License为免费版本");
				}else{
					if(expdate==null||mac==null){
						rd.setResultcode("FAIL");
						rd.setResultdesc("license文件不正确，缺少expdate、mac配置!");
						return rd;
					}
					Calendar nowCalendar=Calendar.getInstance();
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
					// parse fills the formatter's own calendar, which getCalendar returns, so
					// expCalendar holds midnight at the start of the expdate day; any moment later
					// in that day already counts as expired.
					sdf.parse(expdate);
					Calendar expCalendar=sdf.getCalendar();
					if(nowCalendar.compareTo(expCalendar)>0){//已过期
						rd.setResultcode("FAIL");
						rd.setResultdesc(name+"产品license已到期!");
						return rd;
					}
					
					boolean macflag=false;
					Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();  
					while (networks.hasMoreElements()) {  
						NetworkInterface ni = networks.nextElement();
						byte[] localmac=ni.getHardwareAddress();
						if(localmac==null){
							continue;
						}
						StringBuilder localmacstr=new StringBuilder();
						for (int x=0;x<localmac.length; x++) {  
							// Each byte becomes two uppercase hex digits, with hyphens between
							// bytes and none after the last; for example, a byte of 10 becomes 0A.
							// The license mac must use this exact form to match.
							localmacstr.append(String.format("%02X%s", localmac[x],(x <localmac.length - 1) ? "-" : ""));
						}
						
						if(!mac.equals(localmacstr.toString())){
							continue;
						}else{
							macflag=true;
							break;
						}
					}   
					if(!macflag){
						rd.setResultcode("FAIL");
						rd.setResultdesc(name+"产品license绑定的MAC地址为"+mac+", 与本机MAC地址不匹配!");
						return rd;
					}
					// Counts whole days, truncated: an expiry 2 days and 20 hours away reports 2.
					long days= Math.abs((expCalendar.getTimeInMillis()-nowCalendar.getTimeInMillis())/1000/3600/24);//两个时间间隔
					list.add(name+"产品有效期截至"+expdate+", 离失效时间还剩"+days+"天");
				}
				
				
			}
			
		}catch(Exception e){
			// Any exception, including a missing license resource or an unparsable expdate, marks
			// the result FAIL with its message, but the list gathered so far is still attached
			// below.
			logger.error(e.getMessage());
			rd.setResultcode("FAIL");
			rd.setResultdesc(e.getMessage());
			e.printStackTrace();
		}
		rd.setObject(list);
		return rd;
	}
}
