/*
 * Collects what a login produces into one mutable holder that callers fill through setters and
 * read back through getters; no method checks or links one field against another.
 */
package cn.pelvirio.fsdp.login.domain;

import cn.pelvirio.common.pojo.SysOrganization;
import cn.pelvirio.common.pojo.SysRole;
import cn.pelvirio.common.pojo.SysUser;

import java.util.List;

public class LoginDomain {
	/**
	 * Has no access modifier, so classes in the same package can read and write it directly
	 * without going through setToken.
	 */
	String token;//生成的token
    private SysUser sysuser;
    /**
     * Explicit null here is the default anyway; the list getters therefore return null rather than
     * an empty list until set, so callers must check before iterating.
     */
    private SysRole stdrole=null;
    private List<SysRole> otherrolelist=null;
    private List<UserRightViewDomain> userrightlist=null;
    private SysOrganization sysorg=null;
    private String loginsource=null;
    
    public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public SysUser getSysuser() {
		return sysuser;
	}
	public void setSysuser(SysUser sysuser) {
		this.sysuser = sysuser;
	}
	public List<UserRightViewDomain> getUserrightlist() {
		return userrightlist;
	}
	/**
	 * Stores the reference as given, so later changes to the caller's list show through this
	 * object.
	 */
	public void setUserrightlist(List<UserRightViewDomain> userrightlist) {
		this.userrightlist = userrightlist;
	}
	public SysOrganization getSysorg() {
		return sysorg;
	}
	public void setSysorg(SysOrganization sysorg) {
		this.sysorg = sysorg;
	}
	public SysRole getStdrole() {
		return stdrole;
	}
	public void setStdrole(SysRole stdrole) {
		this.stdrole = stdrole;
	}
	public List<SysRole> getOtherrolelist() {
		return otherrolelist;
	}
	public void setOtherrolelist(List<SysRole> otherrolelist) {
		this.otherrolelist = otherrolelist;
	}
	
	public String getLoginsource() {
		return loginsource;
	}
	public void setLoginsource(String loginsource) {
		this.loginsource = loginsource;
	}
	
}
