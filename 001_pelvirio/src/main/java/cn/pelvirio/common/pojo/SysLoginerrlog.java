/*
 * Holds an IP address, a creation time with begin and end strings beside it, and an error count,
 * as a mutable bean with plain accessors.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysLoginerrlog extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// IP地址
	private String ipaddr;
	// 创建时间
	private String createtime;
	// 创建时间从
	private String createtimebegin;
	// 创建时间至
	private String createtimeend;
	// 错误次数
	private Integer errornum;

	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}

	public String getIpaddr() {
		return ipaddr;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetimebegin(String createtimebegin) {
		this.createtimebegin = createtimebegin;
	}

	public String getCreatetimebegin() {
		return createtimebegin;
	}

	public void setCreatetimeend(String createtimeend) {
		this.createtimeend = createtimeend;
	}

	public String getCreatetimeend() {
		return createtimeend;
	}

	/**
	 * errornum is a boxed Integer, so null differs from 0. This class only stores the count and
	 * never increments it.
	 */
	public void setErrornum(Integer errornum) {
		this.errornum = errornum;
	}

	public Integer getErrornum() {
		return errornum;
	}

}
