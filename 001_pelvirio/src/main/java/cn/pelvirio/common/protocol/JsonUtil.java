/*
 * Parses a request's JSON into a typed object with fastjson, taking the text from the HTTPJSONKEY
 * parameter when present and otherwise from the UTF-8 request body, and logging the URI with the
 * text before parsing.
 */
package cn.pelvirio.common.protocol;

import cn.pelvirio.common.non.NonUtil;
import cn.pelvirio.common.sec.DES;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonUtil {

    private static Logger logger = LoggerFactory.getLogger(JsonUtil.class);
	
	public static <T> T request2Domain(HttpServletRequest request, Class<T> beanClass) throws Exception  {
    	
    	String jsondata = request.getParameter("HTTPJSONKEY");
    	if (NonUtil.isNotNon(jsondata)) {
    	   char jc = jsondata.trim().charAt(0);
    	   // Parameter text that does not start with '{' or '[' is treated as encrypted and passed
    	   // through DES.decryptString, unless the target type is String, where the raw text is
    	   // parsed as given.
    	   if (jc != '{' && jc != '[' && beanClass != String.class) {
    		   jsondata =  new String(DES.decryptString(jsondata));
    	   }
    	   
    	   logger.info(request.getRequestURI()+"\t"+jsondata);
    	   return JSON.parseObject(jsondata, beanClass);
    	}
    	
        InputStream inputstream = request.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"));
        String line;
        StringBuffer jsonstr = new StringBuffer();
        while ((line = reader.readLine()) != null) {
        	jsonstr.append(line);
        }
        // An empty body yields null rather than a parse error.
        if (jsonstr.length() == 0) {
        	return null;
        }
        
        logger.info(request.getRequestURI()+"\t"+jsonstr.toString());
        return JSON.parseObject(jsonstr.toString(), beanClass);
	}
    
    /**
     * Same parse for JSON text already in hand, logging it first.
     */
    public static <T> T string2Domain(String jsonstr, Class<T> beanClass) throws Exception  {
    	
    	logger.info(jsonstr);
    	return JSON.parseObject(jsonstr, beanClass);
    }
	
	public static String getToken(HttpServletRequest request) {
		return request.getParameter("token");
	}
}
