/*
 * Describes a database connection entry as a mutable bean with an owning unit, a database name, a
 * driver URL, source and database identifiers, a source name and a remark. All seven fields are
 * Strings reached through plain setters and getters.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysDbargs extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 所属单位
	private String optsn;
	// 数据库名
	private String dbname;
	// 驱动地址
	private String driverurl;
	// 数据源标识码
	private String souceid;
	// 数据库标识码
	private String dbid;
	// 备注
	private String remark;
	// 源名称
	private String soucename;

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public String getDbname() {
		return dbname;
	}

	/**
	 * driverurl is stored as given, and no URL format is checked here.
	 */
	public void setDriverurl(String driverurl) {
		this.driverurl = driverurl;
	}

	public String getDriverurl() {
		return driverurl;
	}

	public void setSouceid(String souceid) {
		this.souceid = souceid;
	}

	public String getSouceid() {
		return souceid;
	}

	public void setDbid(String dbid) {
		this.dbid = dbid;
	}

	public String getDbid() {
		return dbid;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setSoucename(String soucename) {
		this.soucename = soucename;
	}

	public String getSoucename() {
		return soucename;
	}

}
