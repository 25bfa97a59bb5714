/*
 * Carries one system log entry: an id, the exception type and content, the class name it concerns,
 * a log time and an operation time, and a remark. Each of the two times has a begin and an end
 * companion field beside it. All fields are Strings passed straight through setters and getters
 * with no parsing or length checks.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 系统日志对象 sys_syslog
 */
public class SysSyslog extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String optsn;

    private String syslogid;

    /**
     * Holds the exception text as a single String with no size limit in this class, so long
     * content is kept whole here.
     */
    private String exceptioncontent;

    private String exceptiontype;

    /**
     * logtime and opttime are separate values; nothing here derives one from the other or requires
     * them to match.
     */
    private String logtime;
    /**
     * Begin and end companions of logtime, stored independently; a begin after the end is accepted
     * as given.
     */
    private String logtimebegin;
    private String logtimeend;

    private String opttime;
    private String opttimebegin;
    private String opttimeend;

    private String remark;

    /**
     * Class name as plain text; it is not resolved or loaded here.
     */
    private String classname;

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }
    
    public void setSyslogid(String syslogid) 
    {
        this.syslogid = syslogid;
    }

    public String getSyslogid() 
    {
        return syslogid;
    }
    
    public void setExceptioncontent(String exceptioncontent) 
    {
        this.exceptioncontent = exceptioncontent;
    }

    public String getExceptioncontent() 
    {
        return exceptioncontent;
    }
    
    public void setExceptiontype(String exceptiontype) 
    {
        this.exceptiontype = exceptiontype;
    }

    public String getExceptiontype() 
    {
        return exceptiontype;
    }
    
    public void setLogtime(String logtime) 
    {
        this.logtime = logtime;
    }

    public String getLogtime() 
    {
        return logtime;
    }
    
    public void setLogtimebegin(String logtimebegin) 
    {
        this.logtimebegin = logtimebegin;
    }

    public String getLogtimebegin() 
    {
        return logtimebegin;
    }
    
    public void setLogtimeend(String logtimeend) 
    {
        this.logtimeend = logtimeend;
    }

    public String getLogtimeend() 
    {
        return logtimeend;
    }
    
    public void setOpttime(String opttime) 
    {
        this.opttime = opttime;
    }

    public String getOpttime() 
    {
        return opttime;
    }
    
    public void setOpttimebegin(String opttimebegin) 
    {
        this.opttimebegin = opttimebegin;
    }

    public String getOpttimebegin() 
    {
        return opttimebegin;
    }
    
    public void setOpttimeend(String opttimeend) 
    {
        this.opttimeend = opttimeend;
    }

    public String getOpttimeend() 
    {
        return opttimeend;
    }
    
    public void setRemark(String remark) 
    {
        this.remark = remark;
    }

    public String getRemark() 
    {
        return remark;
    }
    
    public void setClassname(String classname) 
    {
        this.classname = classname;
    }

    public String getClassname() 
    {
        return classname;
    }

}
