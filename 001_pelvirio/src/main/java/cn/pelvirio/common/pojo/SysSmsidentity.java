/*
 * Represents one SMS authentication record: the SMS it belongs to (smsid), the identitycontent
 * text, effective, expiry and creation times, a state, and the user id, phone number and user name
 * it concerns. Each of the three time values has its own begin and end companion field, giving
 * nine time strings in all. Every field is a String passed straight through its setter and getter,
 * with no parsing, defaulting or cross-field checks.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 短信认证对象 sys_smsidentity
 */
public class SysSmsidentity extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String optsn;

    /**
     * Links the record to an SMS by id; nothing here ensures the id exists or matches phoneno.
     */
    private String smsid;
	/**
	 * identitycontent is held as a plain String; the bean does not compare it, trim it or clear it
	 * after use, so any comparison with user input is not done by this class.
	 */
	private String identitycontent;

    private String efftime;
    private String efftimebegin;
    private String efftimeend;

    /**
     * Expiry time as text; nothing here checks that it falls after efftime, so a record whose
     * exptime precedes efftime is stored as given.
     */
    private String exptime;
    private String exptimebegin;
    private String exptimeend;

    /**
     * State is free text; the class does not restrict it to a set of codes.
     */
    private String  state;

    private String createtime;
    private String createtimebegin;
    private String createtimeend;

    private String  remark;

    /**
     * userid, phoneno and username are independent values; setting one does not update or check
     * the others.
     */
    private String  userid;

    private String  phoneno;

    private String  username;

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }
    
    public void setSmsid(String smsid)
    {
        this.smsid = smsid;
    }

    public String getSmsid()
    {
        return smsid;
    }

    public void setIdentitycontent(String identitycontent)
    {
        this.identitycontent = identitycontent;
    }

    public String getIdentitycontent()
    {
        return identitycontent;
    }
    
    public void setEfftime(String efftime) 
    {
        this.efftime = efftime;
    }

    public String getEfftime() 
    {
        return efftime;
    }
    
    public void setEfftimebegin(String efftimebegin) 
    {
        this.efftimebegin = efftimebegin;
    }

    public String getEfftimebegin() 
    {
        return efftimebegin;
    }
    
    public void setEfftimeend(String efftimeend) 
    {
        this.efftimeend = efftimeend;
    }

    public String getEfftimeend() 
    {
        return efftimeend;
    }
    
    public void setExptime(String exptime) 
    {
        this.exptime = exptime;
    }

    public String getExptime() 
    {
        return exptime;
    }
    
    public void setExptimebegin(String exptimebegin) 
    {
        this.exptimebegin = exptimebegin;
    }

    public String getExptimebegin() 
    {
        return exptimebegin;
    }
    
    public void setExptimeend(String exptimeend) 
    {
        this.exptimeend = exptimeend;
    }

    public String getExptimeend() 
    {
        return exptimeend;
    }
    
    public void setState(String state) 
    {
        this.state = state;
    }

    public String getState() 
    {
        return state;
    }
    
    public void setCreatetime(String createtime) 
    {
        this.createtime = createtime;
    }

    public String getCreatetime() 
    {
        return createtime;
    }
    
    public void setCreatetimebegin(String createtimebegin) 
    {
        this.createtimebegin = createtimebegin;
    }

    public String getCreatetimebegin() 
    {
        return createtimebegin;
    }
    
    public void setCreatetimeend(String createtimeend) 
    {
        this.createtimeend = createtimeend;
    }

    public String getCreatetimeend() 
    {
        return createtimeend;
    }
    
    public void setRemark(String remark) 
    {
        this.remark = remark;
    }

    public String getRemark() 
    {
        return remark;
    }
    
    public void setUserid(String userid) 
    {
        this.userid = userid;
    }

    public String getUserid() 
    {
        return userid;
    }
    
    public void setPhoneno(String phoneno) 
    {
        this.phoneno = phoneno;
    }

    public String getPhoneno() 
    {
        return phoneno;
    }

    public void setUsername(String username) 
    {
        this.username = username;
    }

    public String getUsername() 
    {
        return username;
    }

}
