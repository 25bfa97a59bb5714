/*
 * Describes one target server by IP address, port, context path and whether it is an encrypting
 * server. It also inherits the BaseDomain request and result fields.
 */
package cn.pelvirio.common.domain;

public class ServiceServerDomain  extends BaseDomain{
	private static final long serialVersionUID = 1L;
	private String serverip;
	private int serverport;
	private String servercontextpath;
	private boolean encrypt;
	
	/**
	 * This is the only constructor and it takes all four values, so an instance cannot be built
	 * empty. The setters then change single values afterwards.
	 */
	public ServiceServerDomain(String serverip, int serverport, String servercontextpath, boolean encrypt) {
		super();
		this.serverip = serverip;
		this.serverport = serverport;
		this.servercontextpath = servercontextpath;
		this.encrypt = encrypt;
	}
	
	public String getServerip() {
		return serverip;
	}
	/**
	 * 设定服务器的IP地址,例如:192.168.1.10
	 * @param serverip
	 */
	public void setServerip(String serverip) {
		this.serverip = serverip;
	}
	public int getServerport() {
		return serverport;
	}
	/**
	 * 设定服务器IP提供服务时使用的端口
	 * @param serverport
	 */
	public void setServerport(int serverport) {
		this.serverport = serverport;
	}
	public String getServercontextpath() {
		return servercontextpath;
	}
	/**
	 * 设定服务器请求的相对路径 例如:/saas/wms.ap.x01.biz.a001
	 * @param servercontextpath
	 */
	public void setServercontextpath(String servercontextpath) {
		this.servercontextpath = servercontextpath;
	}
	public boolean isEncrypt() {
		return encrypt;
	}
	/**
	 * 设定服务器是否是加密服务器
	 * @param encrypt
	 */
	public void setEncrypt(boolean encrypt) {
		this.encrypt = encrypt;
	}
	
	
}
