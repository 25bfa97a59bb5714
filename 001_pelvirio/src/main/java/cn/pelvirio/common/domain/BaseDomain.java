/*
 * Carries the request and result fields shared by every domain object that extends it: a business
 * serial number and token going in, and a check code, description and list of ResultDomain errors
 * coming back, along with the server-returned id, time and orgnode values. The check code starts
 * as SUCCESS and the error list starts empty, so a new object reads as a passing result until
 * something changes them.
 */
package cn.pelvirio.common.domain;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 基础对象
 */
public class BaseDomain  implements Serializable {
	
	/**
	 * serialVersionUID:序列id
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 业务流水号
	 */
	private String  optsn;
	/**
	 * 业务授权码 
	 */
	private String  token ;  
	
	//业务处理结果
	/**
	 * 处理代码
	 */
	private String  checkcode="SUCCESS";   
	/**
	 * 处理信息描述
	 */
	private String  checkdesc; 
	/**
	 * 验证错误结果列表
	 */
	private List<ResultDomain> checklist = new ArrayList<ResultDomain>();
	/**
	 * hisID:后台服务器返回"请求访问的实体ID"
	 */
	private String hisid; 
	/**
	 * 后台服务器返回"请求访问的服务器的负载时间"
	 */
	private String histime;
	
 
	
	
	public String getOptsn() {
		return optsn;
	}
	public void setOptsn(String optsn) {
		this.optsn = optsn;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
	public String getCheckcode() {
		return checkcode;
	}
	/**
	 * Callers mark a failed check by storing a code such as FAIL here, as the upload utility does.
	 */
	public void setCheckcode(String checkcode) {
		this.checkcode = checkcode;
	}
	public String getCheckdesc() {
		return checkdesc;
	}
	public void setCheckdesc(String checkdesc) {
		this.checkdesc = checkdesc;
	}
	public List<ResultDomain> getChecklist() {
		return checklist;
	}
	public void setChecklist(List<ResultDomain> checklist) {
		this.checklist = checklist;
	}
	public String getHisid() {
		return hisid;
	}
	public void setHisid(String hisid) {
		this.hisid = hisid;
	}
	public String getHistime() {
		return histime;
	}
	public void setHistime(String histime) {
		this.histime = histime;
	}
	@Override
	public String toString(){
		// fastjson serializes through the getters, so a subclass instance prints its own
		// properties alongside these inherited ones.
		return JSON.toJSONString(this);
	}
	public String getOrgnode() {
		return orgnode;
	}
	public void setOrgnode(String orgnode) {
		this.orgnode = orgnode;
	}
	private String orgnode;
	
	
	
	
	
}
