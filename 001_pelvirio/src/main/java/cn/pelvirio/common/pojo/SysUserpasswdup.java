/*
 * Records one password change for a user code: the password value, its type, a reason and the
 * update time, all Strings passed unchanged through getters and setters.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 用户密码修改对象 sys_userpasswdup
 */
public class SysUserpasswdup extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String optsn;

	private String usercode;
	
	/**
	 * Stored and returned exactly as set; this class does no hashing or comparison with earlier
	 * passwords.
	 */
	private String passwd;

    private String passwdtype;

    private String reason;

    /**
     * Update time as text with no format check.
     */
    private String uptime;

    public String getOptsn() {
		return optsn;
	}
    
    public void setOptsn(String optsn)
    {
        this.optsn = optsn;
    }
    
    public String getUsercode() {
		return usercode;
	}
    
    public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getPasswdtype() {
		return passwdtype;
	}

	public void setPasswdtype(String passwdtype) {
		this.passwdtype = passwdtype;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

}
