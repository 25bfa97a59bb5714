/*
 * Resolves service names to server base URLs read from servicecaller.xml on the classpath and
 * sends HTTP calls to them through HttpClientUtil. The parsed mapping lives in one static
 * ServiceCallerDomain that the first lookup loads through checkInit and that refresh rebuilds;
 * init builds a new domain and publishes it only after the whole file parses, so a failed reload
 * leaves the previous mapping in place. Callers pass a service path, possibly with a query string;
 * the part before '?' picks the server, falling back to defaulturl, and the full path is appended
 * to that server's URL.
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

    private static Logger logger = LoggerFactory.getLogger(ServiceCaller.class);

    private static String servicecallerxml = "servicecaller.xml";
    
    /**
     * Replaced as a whole reference by init; volatile lets the unsynchronized readers below see a
     * fully built domain.
     */
    private static volatile ServiceCallerDomain servicecallerdomain = null;
    
	private ServiceCaller(){};
	
	/* 根据地址返回服务器信息 */
	private static ServiceServerDomain getURLServer(String url, String encrypt) throws Exception {
		URL apURL = new URL(url.trim());
		String aphost = apURL.getHost();
		int apport = apURL.getPort();
		if (apport == -1) {
			apport = 80;
		}
		String apcontextpath = apURL.getPath();
		if (apcontextpath.equals("/")) {
			apcontextpath = "";
		} else {
			if (apcontextpath.endsWith("/")) {
				apcontextpath = apcontextpath.substring(0, apcontextpath.length()-1);
			}
		}
		boolean encryptb = false;
		try {
			encryptb = Boolean.parseBoolean(encrypt);
		} catch (Exception ex) {}
		
		return new ServiceServerDomain(aphost, apport, apcontextpath, encryptb);
	}
	/* 检查初始化 */
	private static synchronized void checkInit() {
		if (servicecallerdomain != null) {
			return;
		}
		init();
	}
	/**
	 * 初始化：读入新的对象，读取完整后才替换原有对象
	 */
	public static synchronized void init() {

		ServiceCallerDomain domain = new ServiceCallerDomain();
		
		logger.info("开始初始化"+servicecallerxml);
		
		HashMap<String, String> serviceapshm = new HashMap<String, String>();
    	HashMap<String, ServiceServerDomain> serviceservershm = new HashMap<String, ServiceServerDomain>();
    	String defaulturl = null;
    	
		try {
		    InputStream is = ServiceCaller.class.getClassLoader().getResourceAsStream(servicecallerxml);
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        dbf.setIgnoringElementContentWhitespace(true);
	        DocumentBuilder db = dbf.newDocumentBuilder();
	        Document doc = db.parse(is);
	        Element rootElement = doc.getDocumentElement();
	        // defaulturl is required: without it getNamedItem returns null, the catch below logs
	        // the error, and no domain is published.
	        defaulturl = rootElement.getAttributes().getNamedItem("defaulturl").getNodeValue();
	        
	        String encrypt = "false";
	        Node encryptNode = rootElement.getAttributes().getNamedItem("encrypt");
	        encrypt = (encryptNode == null)?"false":encryptNode.getNodeValue();
	        
	        domain.setDefaulturl(defaulturl);
	        
	        /* 读取timeout设置 */
	        Node timeoutNode = rootElement.getAttributes().getNamedItem("timeout");
	        String timeout = (timeoutNode == null)?null:timeoutNode.getNodeValue();
	        // timeout is optional; a non-numeric value is skipped silently and HttpClientUtil.init
	        // is not called.
	        if (NonUtil.isNotNon(timeout)) {
	        	try {
	        		int itimeout = Integer.parseInt(timeout);
	        		HttpClientUtil.init(itimeout);
	        	} catch (Exception ex) {
	        		
	        	}
	        }
	        
	        // The default server is keyed by its own URL so getServerInfo finds its encrypt flag
	        // when a name falls back to defaulturl.
	        serviceservershm.put(defaulturl, getURLServer(defaulturl, encrypt));
	        
	        logger.info("\tdefaulturl："+defaulturl);
	        NodeList servers = rootElement.getElementsByTagName("server");
	        int serversnum = servers.getLength();
	        for (int i = 0; i < serversnum; i++) {
	        	Node server = servers.item(i);
	        	String url = server.getAttributes().getNamedItem("url").getNodeValue();
	        	encryptNode = server.getAttributes().getNamedItem("encrypt");
		        encrypt = (encryptNode == null)?"false":encryptNode.getNodeValue();
	        	serviceservershm.put(url, getURLServer(url, encrypt));
	        	logger.info("\tserver："+url);
	        	NodeList serviceaps = server.getChildNodes();
	        	int serviceapsnum = serviceaps.getLength();
	        	for (int j=0; j<serviceapsnum; j++) {
	        		Node serviceap = serviceaps.item(j);
	        		// Whitespace text nodes between child elements are skipped; every child
	        		// element must have a name attribute, and a name listed under two servers maps
	        		// to the later one.
	        		if (serviceap.getNodeType() != Node.ELEMENT_NODE) {
	        			continue;
	        		}
	        		String name = serviceap.getAttributes().getNamedItem("name").getNodeValue();
	        		serviceapshm.put(name, url);
	        		logger.info("\t\t"+name);
	        	}
	        }
	        
	        domain.setServiceaps(serviceapshm);
	        domain.setServiceservers(serviceservershm);
	        // Published only here, after every server has parsed.
	        servicecallerdomain = domain;
				
		} catch (Exception ex) {
			logger.error(ex.getMessage());
		}

		logger.info("完成初始化"+servicecallerxml);

	}
	/**
	 * 重新加载
	 */
	public static synchronized void refresh() {
		
		init();
		
	}
	
    public static String getServiceUrl(String uri) {
    	
    	checkInit();
    	
    	String serviceap = uri;
    	// Example: "user/get?id=3" looks up "user/get"; because index must be above 0, a uri
    	// starting with '?' is looked up whole.
    	int index = serviceap.indexOf("?");
    	if (index > 0) {
        	serviceap = uri.substring(0, index);
    	}
    	
		String url = servicecallerdomain.getServiceaps().get(serviceap);
		if (url == null) {
			url = servicecallerdomain.getDefaulturl();
		}
    	if (url == null) {
    		logger.error("服务："+serviceap+"未定义，无法访问");
    		return null;
    	}
    	if (!url.endsWith("/")) {
    		url += "/";
    	}
    	url += uri;
    	
    	return url;
	}
    
    public static String getContextUrl(String uri) {
    	
    	checkInit();
    	
    	
    	String serviceap = uri;
    	int index = serviceap.indexOf("?");
    	if (index > 0) {
        	serviceap = uri.substring(0, index);
    	}
    	
		String url = servicecallerdomain.getServiceaps().get(serviceap);
		if (url == null) {
			url = servicecallerdomain.getDefaulturl();
		}
		
		// Returns the base URL alone, the same string used as a key in the server map.
		return url;
	}
    
    public static ServiceServerDomain getServerInfo(String uri) {
    	
    	String url = getContextUrl(uri);
		return servicecallerdomain.getServiceservers().get(url);
		
	}
    
    
    /* get 普通访问 */
    public static String call(String serviceap) {
    	
    	String url = getServiceUrl(serviceap);
		
		return HttpClientUtil.httpGetString(url, null);
	}
	
	/* 调用返回基类 */
	public static <T> ReturnValueDomain<T> call(String serviceap, TypeReference<ReturnValueDomain<T>> type) {
		// Sends no body object, which counts as non-String, so a server flagged for encryption
		// gets the encrypted post.
		return ServiceCaller.call(serviceap, null, type);
	}
    
	/* 调用返回基类 */
    public static <T> ReturnValueDomain<T> call(String serviceap, Object obj, TypeReference<ReturnValueDomain<T>> type) {
    	
    	ReturnValueDomain<T> ret = null;
		try {
			
			String url = getServiceUrl(serviceap);
	    	
	    	ServiceServerDomain ssd = getServerInfo(serviceap);
	    	boolean encrypt = ssd.isEncrypt();
	    	
	    	// String bodies go out plain even to an encrypting server; other objects, null
	    	// included, are encrypted when the server's flag is set.
	    	boolean isbasetype = obj instanceof String;
	    	String jsonstr = encrypt && !isbasetype ? HttpClientUtil.httpPostJsonByEncrypt(url, obj) : HttpClientUtil.httpPostJson(url, obj);
	    	
	    	// A null or empty reply yields null, as does any exception caught below.
	    	if (jsonstr == null) {
	    		return null;
	    	}
	    	if (jsonstr.length() == 0) {
	    		return null;
	    	}
	    	ret = JSON.parseObject(jsonstr, type);
	    	
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.error(ex.getMessage());
		}
		
		return ret;
	}

    
    public static NetStreamDomain httpGetStream(String serviceap, HashMap<String, String> parammap) {
    	
    	String url = getServiceUrl(serviceap);
		
		return HttpClientUtil.httpGetStream(url, parammap);
	}
    
    public static ReturnValueDomain<FileImportResultDomain> httpPostStream(String serviceap, List<NetStreamDomain> streamlist) {
    	
    	ReturnValueDomain<FileImportResultDomain> ret = null;
		try {
			
			String url = getServiceUrl(serviceap);
	    	// Uploads the streams and parses the reply as a file-import result; null or empty
	    	// replies and exceptions all yield null.
	    	String jsonstr = HttpClientUtil.httpPostStream(url, streamlist);
	    	if (jsonstr == null) {
	    		return null;
	    	}
	    	if (jsonstr.length() == 0) {
	    		return null;
	    	}
	    	ret = JSON.parseObject(jsonstr, new TypeReference<ReturnValueDomain<FileImportResultDomain>>(){});
	    	
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.error(ex.getMessage());
		}
		
		return ret;
	}
    
    /**
     * Both take a full URL and skip the service lookup.
     */
    public static String httpGetString(String url) {
		
		return HttpClientUtil.httpGetString(url, null);
	}
    public static String httpPostString(String url) {
		
		return HttpClientUtil.httpPostString(url, null);
	}
    

}
