/*
 * Serializable base for request and result objects: it carries an operation serial number, a
 * token, an organization node code, a validation outcome with optional per-item results, log
 * fields and a timestamp, and it prints itself as JSON.
 */
package cn.pelvirio.common.domain;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

//基础对象
public class BaseDomain implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String optsn;//操作流水号
	private String token;//安全口令
	private String orgnode;//组织架点编码
	/**
	 * Starts as SUCCESS, so an object counts as valid until a check sets another code, as the
	 * upload methods do with FAIL.
	 */
	private String checkcode = "SUCCESS";//数据校验结果,缺省使用成功
	private String checkdesc;//校验描述
	private List<ResultDomain> checklist;//数据结果校验，有些操作中一次处理多个需要返回每个对象的结果
	
	//以下是用于日志记录使用的参数
	private String hisid;//HISID
	private String histime;//操作时间
	
	private long timestamp;
	
	public String getOptsn()
	{
		return optsn;
	}
	
	public void setOptsn(String optsn)
	{
		this.optsn = optsn;
	}
	
	public String getToken()
	{
		return token;
	}
	
	public void setToken(String token)
	{
		this.token = token;
	}
	
	public String getCheckcode()
	{
		return checkcode;
	}
	
	public void setCheckcode(String checkcode)
	{
		this.checkcode = checkcode;
	}
	
	public String getCheckdesc()
	{
		return checkdesc;
	}
	
	public void setCheckdesc(String checkdesc)
	{
		this.checkdesc = checkdesc;
	}
	
	public List<ResultDomain> getChecklist()
	{
		return checklist;
	}

	public void setChecklist(List<ResultDomain> checklist)
	{
		this.checklist = checklist;
	}

	public String getHisid()
	{
		return hisid;
	}
	
	public void setHisid(String hisid)
	{
		this.hisid = hisid;
	}
	
	public String getHistime()
	{
		return histime;
	}
	
	public void setHistime(String histime)
	{
		this.histime = histime;
	}
	
	@Override
	public String toString()
	{
		// fastjson builds the text from the getters, so every non-null property with a getter, the
		// token included, appears in the output.
		return JSON.toJSONString(this);
	}

	public String getOrgnode()
	{
		return orgnode;
	}

	public void setOrgnode(String orgnode)
	{
		this.orgnode = orgnode;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}
}
