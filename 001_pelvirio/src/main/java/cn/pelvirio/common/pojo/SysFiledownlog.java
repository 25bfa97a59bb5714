/*
 * Logs one file download as a mutable bean with the owning unit, file id and name, the
 * downloader's id and name, and the download time with begin and end strings beside it. It also
 * holds an IP address and a remark. Every field is a String reached through plain setters and
 * getters.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysFiledownlog extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 所属单位
	private String optsn;
	// 文件ID
	private String fileid;
	// 下载者ID
	private String optrid;
	// 下载时间
	private String opttime;
	// 下载时间从
	private String opttimebegin;
	// 下载时间至
	private String opttimeend;
	// ip地址
	private String ipaddr;
	// 备注
	private String remark;
	// 文件名称
	private String filename;
	// 下载者
	private String optrname;

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getFileid() {
		return fileid;
	}

	public void setOptrid(String optrid) {
		this.optrid = optrid;
	}

	public String getOptrid() {
		return optrid;
	}

	public void setOpttime(String opttime) {
		this.opttime = opttime;
	}

	public String getOpttime() {
		return opttime;
	}

	/**
	 * opttimebegin and opttimeend sit beside opttime as separate Strings, and no parsing or
	 * ordering check happens here.
	 */
	public void setOpttimebegin(String opttimebegin) {
		this.opttimebegin = opttimebegin;
	}

	public String getOpttimebegin() {
		return opttimebegin;
	}

	public void setOpttimeend(String opttimeend) {
		this.opttimeend = opttimeend;
	}

	public String getOpttimeend() {
		return opttimeend;
	}

	/**
	 * ipaddr is plain text, so any form of address is accepted without validation.
	 */
	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}

	public String getIpaddr() {
		return ipaddr;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

	public void setOptrname(String optrname) {
		this.optrname = optrname;
	}

	public String getOptrname() {
		return optrname;
	}

}
