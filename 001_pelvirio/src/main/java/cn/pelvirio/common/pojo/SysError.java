/*
 * Holds one error definition as a mutable bean with a code, a level, a message and a remark, each
 * a String behind plain accessors.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysError extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 错误代码
	private String errorcode;
	// 错误级别
	private String errorlvl;
	// 错误描述
	private String errormsg;
	// 备注
	private String remark;

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getErrorcode() {
		return errorcode;
	}

	/**
	 * errorlvl is free text, and no set of allowed levels is enforced here.
	 */
	public void setErrorlvl(String errorlvl) {
		this.errorlvl = errorlvl;
	}

	public String getErrorlvl() {
		return errorlvl;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

}
