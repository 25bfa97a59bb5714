/*
 * Describes one stored file attached to an entity, including a file id, its size in two forms,
 * owning unit, download count, path, type, name, creator, entity id and name, remark and code.
 * Creation and last-download times each have begin and end strings beside them. Fields are private
 * and reached through plain setters and getters that store and return values unchanged.
 * SysEntityfileExt builds on this class to add upload settings.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * Extends BaseDomain and is itself the base of SysEntityfileExt, so any field added here is
 * inherited by that subclass.
 */
public class SysEntityfile extends BaseDomain {

	private static final long serialVersionUID = 1L;

	// 文件ID
	private String fileid;
	// 文件大小
	private Integer filesize;
	// 文件大小
	private String hfilesize;
	// 所属单位
	private String optsn;
	// 下载次数
	private Integer downloadcount;
	// 文件路径
	private String filepath;
	// 文件类型
	private String filetype;
	// 上次下载时间
	private String lastdownloadtime;
	// 上次下载时间从
	private String lastdownloadtimebegin;
	// 上次下载时间至
	private String lastdownloadtimeend;
	// 创建日期
	private String createtime;
	// 创建日期从
	private String createtimebegin;
	// 创建日期至
	private String createtimeend;
	// 文件名称
	private String filename;
	// 操作者
	private String creator;
	// 实体ID
	private String entityid;
	// 实体名称
	private String entityname;
	// 备注
	private String remark;

	private String code;

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getFileid() {
		return fileid;
	}

	/**
	 * filesize is a boxed Integer, so null means unset and values above 2147483647 cannot be
	 * stored. It is not kept in step with hfilesize.
	 */
	public void setFilesize(Integer filesize) {
		this.filesize = filesize;
	}

	public Integer getFilesize() {
		return filesize;
	}

	/**
	 * hfilesize is a separate String with its own accessors, and setting one size field never
	 * updates the other.
	 */
	public String getHfilesize() {
		return hfilesize;
	}

	public void setHfilesize(String hfilesize) {
		this.hfilesize = hfilesize;
	}

	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}

	public String getOptsn() {
		return optsn;
	}

	/**
	 * downloadcount is only stored here, so incrementing it is left to callers. A null count is
	 * distinct from zero.
	 */
	public void setDownloadcount(Integer downloadcount) {
		this.downloadcount = downloadcount;
	}

	public Integer getDownloadcount() {
		return downloadcount;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}

	public String getFilepath() {
		return filepath;
	}

	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}

	public String getFiletype() {
		return filetype;
	}

	/**
	 * The time fields and their begin and end companions are Strings, so no date format is
	 * enforced and no range is checked.
	 */
	public void setLastdownloadtime(String lastdownloadtime) {
		this.lastdownloadtime = lastdownloadtime;
	}

	public String getLastdownloadtime() {
		return lastdownloadtime;
	}

	public void setLastdownloadtimebegin(String lastdownloadtimebegin) {
		this.lastdownloadtimebegin = lastdownloadtimebegin;
	}

	public String getLastdownloadtimebegin() {
		return lastdownloadtimebegin;
	}

	public void setLastdownloadtimeend(String lastdownloadtimeend) {
		this.lastdownloadtimeend = lastdownloadtimeend;
	}

	public String getLastdownloadtimeend() {
		return lastdownloadtimeend;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetimebegin(String createtimebegin) {
		this.createtimebegin = createtimebegin;
	}

	public String getCreatetimebegin() {
		return createtimebegin;
	}

	public void setCreatetimeend(String createtimeend) {
		this.createtimeend = createtimeend;
	}

	public String getCreatetimeend() {
		return createtimeend;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreator() {
		return creator;
	}

	public void setEntityid(String entityid) {
		this.entityid = entityid;
	}

	public String getEntityid() {
		return entityid;
	}

	public void setEntityname(String entityname) {
		this.entityname = entityname;
	}

	public String getEntityname() {
		return entityname;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * code is a plain String like the other fields and has no extra logic in its accessors.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
