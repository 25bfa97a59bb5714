/*
 * Describes one desk template as a mutable bean with an owning unit, a template name and id, a
 * column setting, a sort number and a URL. All are Strings behind plain accessors.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysDeskmode extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 单位
	private String optsn;
	// 模板名称
	private String modename;
	// 模板ID
	private String modeid;
	// 分栏
	private String modecolumn;
	// 序号
	private String sortnum;
	// url
	private String modeurl;

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	public void setModename(String modename) {
		this.modename = modename;
	}

	public String getModename() {
		return modename;
	}

	public void setModeid(String modeid) {
		this.modeid = modeid;
	}

	public String getModeid() {
		return modeid;
	}

	public void setModecolumn(String modecolumn) {
		this.modecolumn = modecolumn;
	}

	public String getModecolumn() {
		return modecolumn;
	}

	/**
	 * sortnum is a String, so a text comparison orders "10" before "9", and nothing here converts
	 * it to a number.
	 */
	public void setSortnum(String sortnum) {
		this.sortnum = sortnum;
	}

	public String getSortnum() {
		return sortnum;
	}

	public void setModeurl(String modeurl) {
		this.modeurl = modeurl;
	}

	public String getModeurl() {
		return modeurl;
	}

}
