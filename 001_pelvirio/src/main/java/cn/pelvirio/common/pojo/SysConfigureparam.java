/*
 * Holds one configuration parameter as a mutable JavaBean: its ids, owning unit, name and value,
 * the configuration item it belongs to, a remark, a data type and length limits. Each private
 * field is reached only through its own setter and getter. These store and return the reference as
 * given, with no validation or conversion.
 */
package cn.pelvirio.common.pojo;

/**
 * Subclasses SysConfigure, so an instance can be passed wherever a SysConfigure is expected and
 * also carries whatever state that class defines.
 */
public class SysConfigureparam extends SysConfigure {

	private static final long serialVersionUID = 1L;

	// 参数ID
	private String paramid;
	// 所属单位
	private String optsn;
	// 参数名称
	private String paramname;
	// 参数值
	private String paramvalue;
	// 配置项ID
	private String configtypeid;
	// 备注
	private String remark;
	// 数据类型
	private String datatype;
	// 最大长度
	private Integer maxlength;
	// 最小长度
	private Integer minlength;
	// 配置项名称
	private String configtypename;

	public void setParamid(String paramid) {
		this.paramid = paramid;
	}

	public String getParamid() {
		return paramid;
	}

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	public void setParamname(String paramname) {
		this.paramname = paramname;
	}

	public String getParamname() {
		return paramname;
	}

	/**
	 * paramvalue stays a String whatever datatype says, and no parsing against datatype happens
	 * here.
	 */
	public void setParamvalue(String paramvalue) {
		this.paramvalue = paramvalue;
	}

	public String getParamvalue() {
		return paramvalue;
	}

	public void setConfigtypeid(String configtypeid) {
		this.configtypeid = configtypeid;
	}

	public String getConfigtypeid() {
		return configtypeid;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public String getDatatype() {
		return datatype;
	}

	/**
	 * maxlength and minlength are boxed, so null means unset, and nothing here checks that
	 * minlength is at most maxlength.
	 */
	public void setMaxlength(Integer maxlength) {
		this.maxlength = maxlength;
	}

	public Integer getMaxlength() {
		return maxlength;
	}

	public void setMinlength(Integer minlength) {
		this.minlength = minlength;
	}

	public Integer getMinlength() {
		return minlength;
	}

	public void setConfigtypename(String configtypename) {
		this.configtypename = configtypename;
	}

	public String getConfigtypename() {
		return configtypename;
	}

}
