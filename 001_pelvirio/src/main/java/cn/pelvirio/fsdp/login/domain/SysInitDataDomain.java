/*
 * Bundles three lists, of StaticdataDomain entries, ConfigureparamDomain groups and
 * UserRightViewDomain rights, into one holder filled through setters.
 */
package cn.pelvirio.fsdp.login.domain;

import cn.pelvirio.fsdp.statics.domain.StaticdataDomain;

import java.util.List;

public class SysInitDataDomain {
	/**
	 * No list is created here, so every getter returns null until its setter runs, and each setter
	 * keeps the caller's list reference rather than a copy.
	 */
	private List<StaticdataDomain> staticdata;
    private List<ConfigureparamDomain> sysparam;
    private List<UserRightViewDomain> userrightlist=null;
    public List<UserRightViewDomain> getUserrightlist() {
		return userrightlist;
	}
	public void setUserrightlist(List<UserRightViewDomain> userrightlist) {
		this.userrightlist = userrightlist;
	}
	public List<StaticdataDomain> getStaticdata() {
		return staticdata;
	}
	public void setStaticdata(List<StaticdataDomain> staticdata) {
		this.staticdata = staticdata;
	}
	public List<ConfigureparamDomain> getSysparam() {
		return sysparam;
	}
	public void setSysparam(List<ConfigureparamDomain> sysparam) {
		this.sysparam = sysparam;
	}

}
