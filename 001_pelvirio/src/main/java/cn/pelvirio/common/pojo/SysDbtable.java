/*
 * Names one table within a database through a database id, the table name and the database name.
 * Each is a String set and read through plain accessors with no checks.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysDbtable extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 数据库ID
	private String dbid;
	// 表名
	private String tablename;
	// 数据库名
	private String dbname;

	public void setDbid(String dbid) {
		this.dbid = dbid;
	}

	public String getDbid() {
		return dbid;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getTablename() {
		return tablename;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public String getDbname() {
		return dbname;
	}

}
