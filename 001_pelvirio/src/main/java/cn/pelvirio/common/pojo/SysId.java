/*
 * Holds id settings for an entity name: an id number, a prefix, an id length and a remark, reached
 * through plain accessors.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysId extends BaseDomain {

	// Fields

	private static final long serialVersionUID = 1L;
	private String entityname;
	/**
	 * idnumber and idlength are boxed Integers, so either can be null. Nothing in this class
	 * combines prefix, idnumber and idlength into an id.
	 */
	private Integer idnumber;
	private String prefix;
	private String remark;
	private Integer idlength;

	// Property accessors

	public void setEntityname(String entityname) {
		this.entityname = entityname;
	}

	public String getEntityname() {
		return this.entityname;
	}

	public void setIdnumber(Integer idnumber) {
		this.idnumber = idnumber;
	}

	public Integer getIdnumber() {
		return this.idnumber;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getPrefix() {
		return this.prefix;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}
	
	public void setIdlength(Integer idlength) {
		this.idlength = idlength;
	}

	public Integer getIdlength() {
		return this.idlength;
	}

}
