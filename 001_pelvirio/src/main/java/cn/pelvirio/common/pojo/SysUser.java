/*
 * Represents one system user account and extends SysPerson, adding the user id and code, the
 * linked person id and name, an app id, validity dates, a state, login and business passwords, an
 * auth code and several timestamps. Each of effdate, expdate, createtime, lastbptime and
 * lastlptime has begin and end companion fields, giving fifteen date/time strings. Every field is
 * a String set and read unchanged through its accessor pair; the class does no parsing, hashing or
 * cross-field checking.
 */
package cn.pelvirio.common.pojo;

/**
 * 用户对象 sys_user
 */
public class SysUser extends SysPerson
{
    private static final long serialVersionUID = 1L;

    private String optsn;

    /**
     * userid and usercode are two separate identifiers; setting one does not set or check the
     * other.
     */
    private String userid;

    private String usercode;

    /**
     * personid is stored apart from personname; setting one leaves the other unchanged.
     */
    private String personid;

    /**
     * Stored as text; nothing here checks that effdate comes before expdate, so an effective date
     * later than the expiry is kept as given.
     */
    private String effdate;
    /**
     * Begin and end companions of effdate, kept as separate strings with no ordering check between
     * them.
     */
    private String effdatebegin;
    private String effdateend;

    private String expdate;
    private String expdatebegin;
    private String expdateend;

    /**
     * State is free text, not restricted to a code set by this class.
     */
    private String state;

    /**
     * Returned by getLoginpasswd exactly as set; this class applies no hashing or masking, so any
     * such step must happen before setLoginpasswd or after getLoginpasswd.
     */
    private String loginpasswd;

    /**
     * Kept in a field distinct from loginpasswd; changing one password leaves the other untouched.
     */
    private String busipasswd;

    /**
     * Auth code kept as a plain String with no expiry of its own in this class.
     */
    private String authcode;

    private String createtime;
    private String createtimebegin;
    private String createtimeend;

    /**
     * lastbptime and lastlptime are separate timestamps with their own begin/end pairs; the
     * setters for the password fields do not touch them.
     */
    private String lastbptime;
    private String lastbptimebegin;
    private String lastbptimeend;

    private String lastlptime;
    private String lastlptimebegin;
    private String lastlptimeend;

    private String remark;

    private String personname;

    /**
     * Application id held as given; it has no begin/end companions and no default.
     */
    private String appid;
    
    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }
    
    public void setUserid(String userid) 
    {
        this.userid = userid;
    }

    public String getUserid() 
    {
        return userid;
    }
    
    public void setUsercode(String usercode) 
    {
        this.usercode = usercode;
    }

    public String getUsercode() 
    {
        return usercode;
    }
    
    public void setPersonid(String personid) 
    {
        this.personid = personid;
    }

    public String getPersonid() 
    {
        return personid;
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
    
    public void setExpdate(String expdate) 
    {
        this.expdate = expdate;
    }

    public String getExpdate() 
    {
        return expdate;
    }
    
    public void setExpdatebegin(String expdatebegin) 
    {
        this.expdatebegin = expdatebegin;
    }

    public String getExpdatebegin() 
    {
        return expdatebegin;
    }
    
    public void setExpdateend(String expdateend) 
    {
        this.expdateend = expdateend;
    }

    public String getExpdateend() 
    {
        return expdateend;
    }
    
    public void setState(String state) 
    {
        this.state = state;
    }

    public String getState() 
    {
        return state;
    }
    
    public void setLoginpasswd(String loginpasswd) 
    {
        this.loginpasswd = loginpasswd;
    }

    public String getLoginpasswd() 
    {
        return loginpasswd;
    }
    
    public void setBusipasswd(String busipasswd) 
    {
        this.busipasswd = busipasswd;
    }

    public String getBusipasswd() 
    {
        return busipasswd;
    }
    
    public void setAuthcode(String authcode) 
    {
        this.authcode = authcode;
    }

    public String getAuthcode() 
    {
        return authcode;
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
    
    public void setLastbptime(String lastbptime) 
    {
        this.lastbptime = lastbptime;
    }

    public String getLastbptime() 
    {
        return lastbptime;
    }
    
    public void setLastbptimebegin(String lastbptimebegin) 
    {
        this.lastbptimebegin = lastbptimebegin;
    }

    public String getLastbptimebegin() 
    {
        return lastbptimebegin;
    }
    
    public void setLastbptimeend(String lastbptimeend) 
    {
        this.lastbptimeend = lastbptimeend;
    }

    public String getLastbptimeend() 
    {
        return lastbptimeend;
    }
    
    public void setLastlptime(String lastlptime) 
    {
        this.lastlptime = lastlptime;
    }

    public String getLastlptime() 
    {
        return lastlptime;
    }
    
    public void setLastlptimebegin(String lastlptimebegin) 
    {
        this.lastlptimebegin = lastlptimebegin;
    }

    public String getLastlptimebegin() 
    {
        return lastlptimebegin;
    }
    
    public void setLastlptimeend(String lastlptimeend) 
    {
        this.lastlptimeend = lastlptimeend;
    }

    public String getLastlptimeend() 
    {
        return lastlptimeend;
    }
    
    public void setRemark(String remark) 
    {
        this.remark = remark;
    }

    public String getRemark() 
    {
        return remark;
    }
    
    public void setPersonname(String personname) 
    {
        this.personname = personname;
    }

    public String getPersonname() 
    {
        return personname;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
