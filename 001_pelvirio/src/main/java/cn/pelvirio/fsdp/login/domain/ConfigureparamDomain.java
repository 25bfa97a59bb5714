/*
 * Groups SysConfigureparam entries under one configuretype value.
 */
package cn.pelvirio.fsdp.login.domain;

import cn.pelvirio.common.pojo.SysConfigureparam;

import java.util.ArrayList;
import java.util.List;

public class ConfigureparamDomain {
	private String configuretype;
	/**
	 * Starts as an empty ArrayList, so it is non-null until setParamlist is passed null; the
	 * getter hands out this same list, so a caller's additions change this object.
	 */
	private List<SysConfigureparam> paramlist=new ArrayList<SysConfigureparam>();
	public String getConfiguretype() {
		return configuretype;
	}
	public void setConfiguretype(String configuretype) {
		this.configuretype = configuretype;
	}
	public List<SysConfigureparam> getParamlist() {
		return paramlist;
	}
	public void setParamlist(List<SysConfigureparam> paramlist) {
		this.paramlist = paramlist;
	}

}
