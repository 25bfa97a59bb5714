/*
 * Carries one SMS row as a mutable bean: message id, phone number, content, state and an effective
 * date with a begin/end pair beside it, all unvalidated strings passed straight through setters
 * and getters.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 短信对象 sys_sms
 */
public class SysSms extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String smsid;

    private String phoneno;

    /**
     * Kept as a String, so no date parsing or format check happens here; whatever text the caller
     * sets is returned unchanged.
     */
    private String effdate;
    /**
     * effdatebegin and effdateend sit beside effdate as separate fields; the class sets no
     * relation between them, so a begin later than the end is held without complaint.
     */
    private String effdatebegin;
    private String effdateend;

    private String smscontent;

    private String state;

    private String optsn;

    private String remark;

    public void setSmsid(String smsid) 
    {
        this.smsid = smsid;
    }

    public String getSmsid() 
    {
        return smsid;
    }

    public void setPhoneno(String phoneno) 
    {
        this.phoneno = phoneno;
    }

    public String getPhoneno() 
    {
        return phoneno;
    }

    public void setEffdate(String effdate) 
    {
        this.effdate = effdate;
    }

    public String getEffdate() 
    {
        return effdate;
    }
    
    public void setEffdatebegin(String effdatebegin)
    {
        this.effdatebegin = effdatebegin;
    }

    public String getEffdatebegin()
    {
        return effdatebegin;
    }
    
    public void setEffdateend(String effdateend)
    {
        this.effdateend = effdateend;
    }

    public String getEffdateend()
    {
        return effdateend;
    }

    public void setSmscontent(String smscontent) 
    {
        this.smscontent = smscontent;
    }

    public String getSmscontent() 
    {
        return smscontent;
    }

    public void setState(String state) 
    {
        this.state = state;
    }

    public String getState() 
    {
        return state;
    }

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }

    public void setRemark(String remark) 
    {
        this.remark = remark;
    }

    public String getRemark() 
    {
        return remark;
    }
    
}
