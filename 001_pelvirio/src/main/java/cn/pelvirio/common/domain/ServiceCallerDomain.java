/*
 * Holds client-side call configuration: one default root URL, a map from an ap name to its
 * relative path, and a map from a server key to the ServiceServerDomain that describes that
 * server.
 */
package cn.pelvirio.common.domain;

import java.util.HashMap;

/**
 * 服务器配置调用配置
 */
public class ServiceCallerDomain extends BaseDomain{
	private static final long serialVersionUID = 1L;
	private String defaulturl;
	/**
	 * Both maps start empty rather than null. A setter call replaces the map itself, so passing
	 * null makes the getter return null.
	 */
	private HashMap<String,String> serviceaps = new HashMap<String,String>();
	private HashMap<String, ServiceServerDomain> serviceservers = new HashMap<String, ServiceServerDomain>();
	public String getDefaulturl() {
		return defaulturl;
	}
	/** 
	 * 设定默认访问服务器根连接 例如:http://api.example:8080/api
	 * @param defaulturl
	 */
	public void setDefaulturl(String defaulturl) {
		this.defaulturl = defaulturl;
	}
	public HashMap<String, String> getServiceaps() {
		return serviceaps;
	}
	/**
	 * 设定ap路径信息,例如:<br>
	 *                  apaa,/com.admin/caller<br>
	 * @param serviceaps
	 */
	public void setServiceaps(HashMap<String, String> serviceaps) {
		this.serviceaps = serviceaps;
	}
	public HashMap<String, ServiceServerDomain> getServiceservers() {
		return serviceservers;
	}
	/**
	 * 设定服务器编号和服务器名称配置信息
	 * @param serviceservers
	 */
	public void setServiceservers(HashMap<String, ServiceServerDomain> serviceservers) {
		this.serviceservers = serviceservers;
	}
	
	
	
}
