/*
 * Holds one token record: the token string, an expiry time with begin and end companions, an
 * iplimit, a URL, an opentoken value and the user id and name it belongs to, each as a String
 * moved through a plain setter/getter pair.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 系统标记对象 sys_token
 */
public class SysToken extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String optsn;

    private String token;

    /**
     * Expiry kept as text; the bean never compares it with the current time, so a token past
     * exptime is still returned by getToken.
     */
    private String exptime;
    private String exptimebegin;
    private String exptimeend;

    /**
     * Stored as one String; the class does not parse it or check any address against it.
     */
    private String iplimit;

    private String userid;

    private String url;

    /**
     * A separate field from token; setting one leaves the other unchanged.
     */
    private String opentoken;


    private String username;

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }
    
    public void setToken(String token)
    {
        this.token = token;
    }

    public String getToken()
    {
        return token;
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
    
    public void setIplimit(String iplimit) 
    {
        this.iplimit = iplimit;
    }

    public String getIplimit() 
    {
        return iplimit;
    }
    
    public void setUserid(String userid) 
    {
        this.userid = userid;
    }

    public String getUserid() 
    {
        return userid;
    }
    
    public void setUrl(String url) 
    {
        this.url = url;
    }

    public String getUrl() 
    {
        return url;
    }
    
    public void setOpentoken(String opentoken) 
    {
        this.opentoken = opentoken;
    }

    public String getOpentoken() 
    {
        return opentoken;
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
