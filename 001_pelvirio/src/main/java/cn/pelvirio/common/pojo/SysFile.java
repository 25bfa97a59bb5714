/*
 * Holds one file record as plain mutable fields, each read and written only through its own getter
 * and setter pair. No method validates, converts or links fields, so every value stays exactly as
 * last set and starts as null.
 */
package cn.pelvirio.common.pojo;

public class SysFile {
	private String fileid;//文件标识
	/**
	 * Boxed Integer, so it can be null; a caller that unboxes it to int gets a
	 * NullPointerException when unset, and values above 2147483647 cannot be stored.
	 */
	private Integer filesize;//文件大小
	private String optsn;//操作流水号
	/**
	 * Same null rule as filesize; no method here increments it, so the count changes only when a
	 * caller sets a new value.
	 */
	private Integer downloadcount;//下载次数
	private String filepath;//文件存放路径
	private String filetype;//文件类型
	/**
	 * Times are kept as Strings, so no format or ordering is checked and any text is accepted.
	 */
	private String lastdownloadtime;//最后下载时间
	/**
	 * The begin and end fields are independent of lastdownloadtime and of each other; setting one
	 * never changes or checks the others, so begin may be later than end.
	 */
	private String lastdownloadtimebegin;
	private String lastdownloadtimeend;
	private String createtime;//创建时间
	/**
	 * Same rule as the lastdownloadtime pair: not tied to createtime and not checked against each
	 * other.
	 */
	private String createtimebegin;
	private String createtimeend;
	private String filename;//文件名称
	private String creator;//创建人
	private String entityid;//关联实体对象ID
	private String entityname;//关联实体对象名称
	private String remark;
	
	public void setFileid(String fileid){
		this.fileid=fileid;
	}
	public String getFileid(){
		return this.fileid;
	}
	public void setFilesize(Integer filesize){
		this.filesize=filesize;
	}
	public Integer getFilesize(){
		return this.filesize;
	}
	public void setOptsn(String optsn){
		this.optsn=optsn;
	}
	public String getOptsn(){
		return this.optsn;
	}
	public void setDownloadcount(Integer downloadcount){
		this.downloadcount=downloadcount;
	}
	public Integer getDownloadcount(){
		return this.downloadcount;
	}
	public void setFilepath(String filepath){
		this.filepath=filepath;
	}
	public String getFilepath(){
		return this.filepath;
	}
	public void setFiletype(String filetype){
		this.filetype=filetype;
	}
	public String getFiletype(){
		return this.filetype;
	}
	public void setLastdownloadtime(String lastdownloadtime){
		this.lastdownloadtime=lastdownloadtime;
	}
	public String getLastdownloadtime(){
		return this.lastdownloadtime;
	}
	public void setLastdownloadtimebegin(String lastdownloadtimebegin){
		this.lastdownloadtimebegin = lastdownloadtimebegin;
	}
	public String getLastdownloadtimebegin(){
		return this.lastdownloadtimebegin;
	}
	public void setLastdownloadtimeend(String lastdownloadtimeend){
		this.lastdownloadtimeend = lastdownloadtimeend;
	}
	public String getLastdownloadtimeend(){
		return this.lastdownloadtimeend;
	}
	public void setCreatetime(String createtime){
		this.createtime=createtime;
	}
	public String getCreatetime(){
		return this.createtime;
	}
	public void setCreatetimebegin(String createtimebegin){
		this.createtimebegin = createtimebegin;
	}
	public String getCreatetimebegin(){
		return this.createtimebegin;
	}
	public void setCreatetimeend(String createtimeend){
		this.createtimeend = createtimeend;
	}
	public String getCreatetimeend(){
		return this.createtimeend;
	}
	public void setFilename(String filename){
		this.filename=filename;
	}
	public String getFilename(){
		return this.filename;
	}
	public void setCreator(String creator){
		this.creator=creator;
	}
	public String getCreator(){
		return this.creator;
	}
	public void setEntityid(String entityid){
		this.entityid=entityid;
	}
	public String getEntityid(){
		return this.entityid;
	}
	public void setEntityname(String entityname){
		this.entityname=entityname;
	}
	public String getEntityname(){
		return this.entityname;
	}
	public void setRemark(String remark){
		this.remark=remark;
	}
	public String getRemark(){
		return this.remark;
	}	
			
}
