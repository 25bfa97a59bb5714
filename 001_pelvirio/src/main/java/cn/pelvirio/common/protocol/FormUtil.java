/*
 * Builds a bean from servlet request parameters by copying them onto a fresh instance with
 * BeanUtils, and reads a token from either of two parameters.
 */
package cn.pelvirio.common.protocol;

import cn.pelvirio.common.non.NonUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;

public class FormUtil {

	public static <T> T request2Domain(HttpServletRequest request, Class<T> beanClass) throws Exception {
    	T bean = beanClass.newInstance();
    	
    	// Setting the encoding only takes effect before parameters are first read, so it must come
    	// before getParameterMap.
    	if (request.getMethod().equals("POST")) {
    		request.setCharacterEncoding("UTF-8");
    	}
    	Map<String, String[]> map = request.getParameterMap();
    	if (!request.getMethod().equals("POST")) {
    		Map<String, String[]> utf8map = new HashMap<String, String[]>();
    		for (String key : map.keySet()) {
    			String[] values = map.get(key);
    			String[] utf8values = new String[values.length];
    			for (int i = 0; i < values.length; i++) {
    				// For non-POST requests the parameter text is turned back into bytes as
    				// ISO-8859-1 and decoded again as UTF-8.
    				utf8values[i] = new String(values[i].getBytes("ISO-8859-1"),"UTF-8");
    			}
    			utf8map.put(key, utf8values);
    		}
    		map = utf8map;
    	}
    	BeanUtils.populate(bean, map);
    	
		return bean;
		
	}
	
	public static String getToken(HttpServletRequest request) {
		String token = request.getParameter("token");
		if (NonUtil.isNon(token)) {
			token = request.getParameter("iunknown");
		}
		return token;
	}
	
}
