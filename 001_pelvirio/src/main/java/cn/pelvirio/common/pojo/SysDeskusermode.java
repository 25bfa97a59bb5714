/*
 * Records which desk template a user has, with the owning unit, user id and name, the template
 * value and an operation time, plus begin and end strings beside that time. All seven fields are
 * Strings behind plain accessors.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysDeskusermode extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 所属单位
	private String optsn;
	// 用户ID
	private String userid;
	// 用户模板
	private String usermode;
	// 操作日期
	private String opttime;
	// 操作日期从
	private String opttimebegin;
	// 操作日期至
	private String opttimeend;
	// 姓名
	private String username;

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUsermode(String usermode) {
		this.usermode = usermode;
	}

	public String getUsermode() {
		return usermode;
	}

	public void setOpttime(String opttime) {
		this.opttime = opttime;
	}

	public String getOpttime() {
		return opttime;
	}

	/**
	 * opttimebegin and opttimeend are independent Strings, and nothing here parses them or checks
	 * that the begin is not after the end.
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

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

}
