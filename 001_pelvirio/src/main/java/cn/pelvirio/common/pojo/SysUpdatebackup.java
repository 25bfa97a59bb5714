/*
 * Records one backup entry, a backup id, the table name, the operator id, an operation time and a
 * remark, as Strings set and read through plain accessors.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * Unlike several beans beside it, declares no begin/end range fields; opttime is a single text
 * value.
 */
public class SysUpdatebackup extends BaseDomain {


	private static final long serialVersionUID = 1L;

	/**
	 * 备份流水
	 */
	private String backupid;

	/**
	 * 表名
	 */
	private String tablename;

	/**
	 * 操作员
	 */
	private String optrid;

	/**
	 * 操作时间
	 */
	private String opttime;

	/**
	 * 备注
	 */
	private String remark;

	public String getBackupid() {
		return backupid;
	}

	public void setBackupid(String backupid) {
		this.backupid = backupid;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getOptrid() {
		return optrid;
	}

	public void setOptrid(String optrid) {
		this.optrid = optrid;
	}

	public String getOpttime() {
		return opttime;
	}

	public void setOpttime(String opttime) {
		this.opttime = opttime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
