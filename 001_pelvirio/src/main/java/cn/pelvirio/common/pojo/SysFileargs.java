/*
 * Records where a file lives as a mutable bean: owning unit, file id, host id and name, source id
 * and name, a path and a remark. All are Strings with plain accessors.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysFileargs extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 所属单位
	private String optsn;
	// 文件ID
	private String fileid;
	// 服务器ID
	private String hostid;
	// 源ID
	private String sourceid;
	// 路径
	private String path;
	// 备注
	private String remark;
	// 主机名
	private String hostname;
	// 源名称
	private String sourcename;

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

	/**
	 * hostid and hostname are set separately, as are sourceid and sourcename, so nothing here
	 * keeps an id matched to its name.
	 */
	public void setHostid(String hostid) {
		this.hostid = hostid;
	}

	public String getHostid() {
		return hostid;
	}

	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}

	public String getSourceid() {
		return sourceid;
	}

	/**
	 * path is stored as given, without normalising separators or checking that it exists.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getHostname() {
		return hostname;
	}

	public void setSourcename(String sourcename) {
		this.sourcename = sourcename;
	}

	public String getSourcename() {
		return sourcename;
	}

}
