/*
 * Describes one event as a mutable bean with an event id and name, a class name, the owning
 * module's id and name, and a remark. All are Strings behind plain setters and getters.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysEvent extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 模块标识码
	private String moduleid;
	// 类名
	private String classname;
	// 事件ID
	private String eventid;
	// 事件名称
	private String eventname;
	// 备注
	private String remark;
	// 模块名称
	private String modulename;

	public void setModuleid(String moduleid) {
		this.moduleid = moduleid;
	}

	public String getModuleid() {
		return moduleid;
	}

	/**
	 * classname is only stored as text, and this class never loads it or checks that a class by
	 * that name exists.
	 */
	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getClassname() {
		return classname;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
	}

	public String getEventid() {
		return eventid;
	}

	public void setEventname(String eventname) {
		this.eventname = eventname;
	}

	public String getEventname() {
		return eventname;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setModulename(String modulename) {
		this.modulename = modulename;
	}

	public String getModulename() {
		return modulename;
	}

}
