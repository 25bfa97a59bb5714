/*
 * Turns servlet request parameters into Java beans. getRequestMap builds the parameter map: it
 * sets UTF-8 before POST parameters are read, and re-decodes the values of every other method. The
 * request2Domain overloads pass that map to BeanUtils.populate, either once for a single bean or
 * once per index for numbered parameter groups, which gives a list. getToken reads the token
 * parameter and falls back to a second name.
 */
package cn.pelvirio.common.protocol;

import cn.pelvirio.common.non.NonUtil;
import cn.pelvirio.common.reflect.ClassUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;

public class FormUtil {

	public static Map<String,String[]> getRequestMap(HttpServletRequest request) throws Exception
	{
		String method = request.getMethod();
		// The encoding must be set before getParameterMap, because the container parses parameters
		// on first access and ignores the setting afterwards.
		if(method.equals("POST"))
			request.setCharacterEncoding("UTF-8");
		Map<String,String[]> map = request.getParameterMap();
		// The comparison is case-sensitive, so every method except exactly "POST" goes through
		// re-decoding.
		if(!method.equals("POST"))
		{
			// GET parameters arrive as ISO-8859-1 and are re-decoded as UTF-8
			Map<String,String[]> utf8map = new HashMap<String ,String[]>();
			String[] values =null;	
			String[] utf8values =null;		
			for(String fieldname : map.keySet())
			{
			    values = map.get(fieldname);
				utf8values =new String[values.length];
			    for(int i=0;i<values.length;i++)
			    {
			    	// A two-byte UTF-8 character read as ISO-8859-1 arrives as two chars; getBytes
			    	// recovers those two bytes and UTF-8 decoding joins them into one char again.
			    	utf8values[i]=new String(values[i].getBytes("ISO-8859-1"),"UTF-8"); 
			    }
			    utf8map.put(fieldname, utf8values);
			}	
			// A new map is returned, because the container's parameter map is immutable under the
			// servlet spec.
			map =utf8map;
		}
		return map;

	}
	
	
	public static <T> T request2Domain(HttpServletRequest request , Class<T> beanClass) throws Exception
	{
		// The bean class needs an accessible no-argument constructor.
		T bean = beanClass.newInstance();
		Map<String,String[]> map = getRequestMap( request );
		BeanUtils.populate(bean, map);
		
		return bean;
	}
	
	/**
	 * counter is an exclusive end index, not a count: startindex 2 and counter 5 give three beans,
	 * for indexes 2, 3 and 4, and startindex >= counter gives an empty list.
	 */
	public static <T> List<T> request2Domain(HttpServletRequest request , Class<T> beanClass , int startindex , int counter, String indexseperator) throws Exception
	{
		List<T> list = new ArrayList<T>();
		
		Map<String,String[]> map = getRequestMap( request );		
		Map<String,String[]> valuemap = new HashMap<String ,String[]>();

		HashSet<String> fieldset = ClassUtil.getClassField( beanClass );
		T bean;
		String key= null;
		for(int index= startindex;index<counter;index++ )
		{
			// The map is reused, so it is cleared to keep one index's values out of the next bean.
			valuemap.clear();
			bean = beanClass.newInstance();
			// parameters are named field + separator + index
			for( String fieldName : fieldset)
			{
				key = fieldName + indexseperator + index;
				// A missing key leaves that property at its default, but the bean is still added,
				// so the list always has counter - startindex entries.
				if( !map.containsKey(key))
					continue;			
				valuemap.put(fieldName, map.get(key));				
			}			
			BeanUtils.populate(bean, valuemap);			
			list.add(bean);
		}
		
		return list;
	}
	
	public static <T> List<T> request2Domain(HttpServletRequest request , Class<T> beanClass , int counter) throws Exception
	{
		// With an empty separator the keys are just field plus index, e.g. "price0".
		return request2Domain( request, beanClass, 0, counter,"");
	}
	
	public static <T> List<T> request2Domain(HttpServletRequest request , Class<T> beanClass , int counter, String indexseperator) throws Exception
	{
		return request2Domain( request, beanClass, 0, counter,indexseperator);
	}

	
	public static String getToken( HttpServletRequest request) {
		String token = request.getParameter("token");
		// When NonUtil.isNon judges token empty, the "iunknown" parameter is used instead.
		if( NonUtil.isNon(token)) {
			token = request.getParameter("iunknown");
		}
		return token;
	}
	

	
}
