/*
 * Holds one user-specific configuration parameter value as a mutable JavaBean. It pairs a
 * parameter and its configuration item with a user id and name, an owning unit and a remark.
 * Fields are read and written only through plain setter and getter pairs, with no validation.
 */
package cn.pelvirio.common.pojo;

/**
 * Extends SysConfigure, the same base as SysConfigureparam, but adds userid and username in place
 * of a data type and length limits.
 */
public class SysConfigureuserparam extends SysConfigure {

	private static final long serialVersionUID = 1L;

	// 参数ID
	private String paramid;
	// 备注
	private String remark;
	// 用户ID
	private String userid;
	// 配置项ID
	private String configtypeid;
	// 参数值
	private String paramvalue;
	// 参数名称
	private String paramname;
	// 所属单位
	private String optsn;
	// 姓名
	private String username;
	// 配置项名称
	private String configtypename;

	public void setParamid(String paramid) {
		this.paramid = paramid;
	}

	public String getParamid() {
		return paramid;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserid() {
		return userid;
	}

	public void setConfigtypeid(String configtypeid) {
		this.configtypeid = configtypeid;
	}

	public String getConfigtypeid() {
		return configtypeid;
	}

	/**
	 * No link to a SysConfigureparam is enforced here, and paramid and paramvalue are independent
	 * strings.
	 */
	public void setParamvalue(String paramvalue) {
		this.paramvalue = paramvalue;
	}

	public String getParamvalue() {
		return paramvalue;
	}

	public void setParamname(String paramname) {
		this.paramname = paramname;
	}

	public String getParamname() {
		return paramname;
	}

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setConfigtypename(String configtypename) {
		this.configtypename = configtypename;
	}

	public String getConfigtypename() {
		return configtypename;
	}

}
