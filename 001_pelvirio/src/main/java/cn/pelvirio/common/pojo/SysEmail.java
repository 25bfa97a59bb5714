/*
 * Carries one email record as a mutable bean: id, recipient and copy addresses, subject, content,
 * an attachment string, an effective date with begin and end strings beside it, a state, the
 * owning unit and a remark. Every field is a String set and returned as given, with no parsing of
 * addresses, dates or state values.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysEmail extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 邮件ID
	private String emailid;
	// 邮件地址
	private String emailaddr;
	// 邮件内容
	private String emailcontent;
	// 生效日期
	private String effdate;
	// 生效日期从
	private String effdatebegin;
	// 生效日期至
	private String effdateend;
	// 状态
	private String state;
	// 所属单位
	private String optsn;
	// 备注
	private String remark;
	// 抄送
	private String ccemailaddr;
	// 主题
	private String subject;
	// 附件
	private String attachment;

	public void setEmailid(String emailid) {
		this.emailid = emailid;
	}

	public String getEmailid() {
		return emailid;
	}

	/**
	 * emailaddr and ccemailaddr each hold a single String. Several addresses would have to be
	 * packed into that String, because no splitting happens here.
	 */
	public void setEmailaddr(String emailaddr) {
		this.emailaddr = emailaddr;
	}

	public String getEmailaddr() {
		return emailaddr;
	}

	public void setEmailcontent(String emailcontent) {
		this.emailcontent = emailcontent;
	}

	public String getEmailcontent() {
		return emailcontent;
	}

	public void setEffdate(String effdate) {
		this.effdate = effdate;
	}

	public String getEffdate() {
		return effdate;
	}

	/**
	 * effdatebegin and effdateend are not compared with effdate or with each other here.
	 */
	public void setEffdatebegin(String effdatebegin) {
		this.effdatebegin = effdatebegin;
	}

	public String getEffdatebegin() {
		return effdatebegin;
	}

	public void setEffdateend(String effdateend) {
		this.effdateend = effdateend;
	}

	public String getEffdateend() {
		return effdateend;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setCcemailaddr(String ccemailaddr) {
		this.ccemailaddr = ccemailaddr;
	}

	public String getCcemailaddr() {
		return ccemailaddr;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	/**
	 * attachment is one String, not a collection or byte content.
	 */
	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getAttachment() {
		return attachment;
	}

}
