/*
 * Routes HTTP calls to remote services by name. The fsdp2.xml classpath resource is loaded lazily
 * by checkInit on the first lookup, or explicitly by init and refresh, into a ServiceCallerDomain.
 * It holds a default url, a map from service name to server url, and a map from url to
 * ServiceServerDomain (host, port, context path, encrypt flag). Lookups resolve the path of a uri
 * before '?' to a base url, falling back to the default. The call methods append the uri, delegate
 * to HttpClientUtil, and turn transport failures, empty bodies and exceptions into a failed
 * ReturnValueDomain.
 */
package cn.pelvirio.common.protocol;

import cn.pelvirio.common.domain.FileImportResultDomain;
import cn.pelvirio.common.domain.NetStreamDomain;
import cn.pelvirio.common.domain.ReturnValueDomain;
import cn.pelvirio.common.domain.ServiceCallerDomain;
import cn.pelvirio.common.domain.ServiceServerDomain;
import cn.pelvirio.common.non.NonUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ServiceCaller {
	
	private ServiceCaller() {}	
	private static Logger logger = LoggerFactory.getLogger(ServiceCaller.class);
	private static  String FSDP2XML = "fsdp2.xml";
	
	/**
	 * volatile lets unsynchronized readers such as getServiceUrl see the fully built domain that
	 * init publishes under the class lock.
	 */
	private static volatile ServiceCallerDomain servicecallerdomain = null;
	
	private static ServiceServerDomain getURLServer(String url,String encrypt) throws Exception {
		URL apURL = new URL(url.trim());
	    String aphost = apURL.getHost();
	    int apport = apURL.getPort();
	    // getPort returns -1 when the url gives no port, and 80 is then used whatever the scheme.
	    if( apport==-1) apport = 80;
	    
	    String apcontextpath = apURL.getPath();
	    // The context path loses any trailing slash: "/" becomes "" and "/app/" becomes "/app".
	    if( apcontextpath.equals("/")) {
	    	apcontextpath = "";
	    }
	    else if( apcontextpath.endsWith("/")){
	    	apcontextpath = apcontextpath.substring(0,apcontextpath.length()-1);
	    }
	    
	    boolean encryptb = false;
	    try {
	    	// parseBoolean gives true only for "true", ignoring case, and gives false for anything
	    	// else, including null.
	    	encryptb = Boolean.parseBoolean(encrypt);
	    }
	    catch(Exception ex) {
	    	
	    }
	    
	    return new ServiceServerDomain(aphost,apport,apcontextpath,encryptb);
	    
	}
	
	/**
	 * Sharing the class lock with init means that concurrent first callers load the configuration
	 * once; later calls return at the null check.
	 */
	private static synchronized void checkInit() {
		if( servicecallerdomain!=null ) return;
		init();
	}
	
	// the settings are read into a new domain, which replaces the old one only when they are complete
	public static synchronized void init() {		
		ServiceCallerDomain domain = new ServiceCallerDomain();
		logger.info("开始初始化{}",FSDP2XML);
		HashMap<String, String> serviceapshm = new HashMap<String, String>();
		HashMap<String, ServiceServerDomain> serviceservershm = new HashMap<String, ServiceServerDomain>();
		try {
			InputStream is = ServiceCaller.class.getClassLoader().getResourceAsStream(FSDP2XML);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringElementContentWhitespace(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(is);
			
			// Only the first servicecaller element is used. A missing defaulturl attribute throws
			// here, and the catch below then keeps the previous domain.
			Element rootElement = (Element)doc.getDocumentElement().getElementsByTagName("servicecaller").item(0);
			String defaulturl = rootElement.getAttributes().getNamedItem("defaulturl").getNodeValue();
			Node encryptNode = rootElement.getAttributes().getNamedItem("encrypt");
			String encrypt =encryptNode==null ? "false" : encryptNode.getNodeValue();
			domain.setDefaulturl(defaulturl);
			
			Node timeoutNode = rootElement.getAttributes().getNamedItem("timeout");
			String timeout =timeoutNode==null ? null : timeoutNode.getNodeValue();
			// A timeout that is not a number is ignored. HttpClientUtil.init runs before the
			// domain swap, even if later parsing fails.
			if( NonUtil.isNotNon(timeout)) {
				try {
					int itimeout = Integer.parseInt(timeout);
					HttpClientUtil.init(itimeout);
				}
				catch( Exception ex ){					
				}
			}
			// The default url is also registered as a server, so getServerInfo works for services
			// that fall back to it.
			serviceservershm.put(defaulturl, getURLServer(defaulturl,encrypt));
			logger.info("\tdefaulturl："+defaulturl);

			// each server element maps its child service names to its url
			NodeList servers = rootElement.getElementsByTagName("server");
			int serversnum = servers.getLength();
			// getElementsByTagName searches all descendants, not only direct children.
			for(int i=0;i<serversnum;i++)  {
				Node server = servers.item(i);
				String url = server.getAttributes().getNamedItem("url").getNodeValue();	
				encryptNode = server.getAttributes().getNamedItem("encrypt");
				encrypt =encryptNode==null ? "false" : encryptNode.getNodeValue();	
				
				serviceservershm.put(url,getURLServer(url,encrypt));
				logger.info("\tserver："+url);
				
				NodeList serviceaps = server.getChildNodes();
				int serviceapsnum = serviceaps.getLength();	
				for(int j=0;j<serviceapsnum;j++)  {
					Node  serviceap = serviceaps.item(j);
					// Text and comment nodes between entries are skipped. A duplicate service name
					// is overwritten, so the last server listed wins.
					if( serviceap.getNodeType()!=Node.ELEMENT_NODE) continue;
					String name = serviceap.getAttributes().getNamedItem("name").getNodeValue();
					serviceapshm.put(name, url);
					logger.info("\t\t"+name);
				}
			}
			domain.setServiceaps(serviceapshm);	
			domain.setServiceservers(serviceservershm);	
			servicecallerdomain = domain;
			
		}		
		catch(Exception ex) {
			// On failure only the message is logged, and servicecallerdomain keeps its earlier
			// value.
			logger.error(ex.getMessage());
		}
		logger.info("完成初始化{}",FSDP2XML);
		
		
	}
	
	public static synchronized void refresh() {
		init();
	}
	
	public static String getServiceUrl( String uri )  {	
		checkInit();
		String serviceap = uri;
		int index = serviceap.indexOf("?");
		// index > 0 means a uri that starts with '?' is looked up whole.
		if( index >0 ) {
			serviceap = uri.substring(0,index);
		}
		
		String url = servicecallerdomain.getServiceaps().get(serviceap);
		if( url == null) {
			url = servicecallerdomain.getDefaulturl();
		}
		if( url == null) {
			logger.error("服务："+serviceap+"未定义，无法访问");
			return null;
		}
		if( !url.endsWith("/"))
			url += "/";
		
		url += uri;
		
		return url ;
	}
	
	/**
	 * Resolves a uri the same way, but returns the base url unchanged, without a slash or the uri.
	 */
	public static String getContextUrl( String uri )  {	
		checkInit();
		String serviceap = uri;
		int index = serviceap.indexOf("?");
		if( index >0 ) {
			serviceap = uri.substring(0,index);
		}
		
		String url = servicecallerdomain.getServiceaps().get(serviceap);
		if( url == null) {
			url = servicecallerdomain.getDefaulturl();
		}
		
		return url;
	}
	
	public static ServiceServerDomain getServerInfo( String uri ) {
		String url = getContextUrl(uri);
		// Both maps were filled from the same attribute strings, so the returned base url matches
		// a key here.
		return servicecallerdomain.getServiceservers().get(url);
	}
	
	
	public static HttpClientResponse call( String serviceap)  {	
		String url = getServiceUrl(serviceap);		
		return HttpClientUtil.httpGetString(url,null);
	}
	
	
	
	public static <T> ReturnValueDomain<T> call( String serviceap, TypeReference<ReturnValueDomain<T>> type)  {	
		return call(serviceap, null, type);
	}
	

	public static <T> ReturnValueDomain<T> call( String serviceap, Object obj, TypeReference<ReturnValueDomain<T>> type) {
		ReturnValueDomain<T> ret = null;
		try {
			String url = getServiceUrl(serviceap);	
			ServiceServerDomain ssd = getServerInfo(serviceap);
			boolean encrypt = ssd.isEncrypt();
			// String payloads go through httpPostJson even to servers marked encrypt.
			boolean isbasetype = (obj instanceof String);
			
			HttpClientResponse httpresponse = (encrypt && !isbasetype) ? HttpClientUtil.httpPostJsonByEncrypt(url,obj) :   HttpClientUtil.httpPostJson(url,obj);
			if( !httpresponse.isSuccess()) {
				ret = new ReturnValueDomain<T>();
				ret.setFail(httpresponse.getMessage());
				return ret;
			}
			
			String jsonstr = httpresponse.getBody();	
			if( NonUtil.isNon(jsonstr)) {
				ret = new ReturnValueDomain<T>();
				ret.setFail("返回报文为空");
				return ret;
			}
			
			// The TypeReference keeps the generic T, so fastjson can build the nested data type.
			ret = JSON.parseObject(jsonstr,type);
		}
		catch(Exception ex) {
			logger.error("http服务请求异常",ex);
			// setFail returns the domain itself, which allows this chained assignment.
			ret = new ReturnValueDomain<T>().setFail("http服务请求异常:" + ex.getMessage());
		}
		return ret;
	}
	
	public static NetStreamDomain httpGetStream( String serviceap, HashMap<String, String> parammap)  {
		String url = getServiceUrl(serviceap);	
		// The stream domain is returned as HttpClientUtil gives it, with no parsing.
		return HttpClientUtil.httpGetStream(url,parammap);
	}
	
	public static ReturnValueDomain<FileImportResultDomain> httpPostStream(String serviceap,  List<NetStreamDomain> streamlist) {		
		ReturnValueDomain<FileImportResultDomain> ret = null;
		try {
			String url = getServiceUrl(serviceap);
			HttpClientResponse httpresponse = HttpClientUtil.httpPostStream(url,streamlist);
			if( !httpresponse.isSuccess()) {
				ret = new ReturnValueDomain<FileImportResultDomain>();
				ret.setFail(httpresponse.getMessage());
				return ret;
			}
			
			String jsonstr = httpresponse.getBody();	
			if( NonUtil.isNon(jsonstr)) {
				ret = new ReturnValueDomain<FileImportResultDomain>();
				ret.setFail("返回报文为空");
				return ret;
			}
			
			// The anonymous TypeReference subclass captures the full generic type for fastjson.
			ret = JSON.parseObject(jsonstr,new TypeReference<ReturnValueDomain<FileImportResultDomain>>(){});
		}
		catch(Exception ex) {
			ex.printStackTrace();
			logger.error(ex.getMessage());
			ret = new ReturnValueDomain<FileImportResultDomain>().setFail("http服务请求异常:" + ex.getMessage());
		}
		return ret;
	}
	
	
	/**
	 * 直接通过url调用，不再区分服务
	 */
	public static HttpClientResponse httpGetString(String url) {
		// The url is used as given, with no service lookup and no configuration load.
		return HttpClientUtil.httpGetString(url,null);
	}
	
	public static HttpClientResponse httpPostString(String url) {
		// Posts with a null body.
		return HttpClientUtil.httpPostString(url,null);
	}
}
