/*
 * Declares only a serialVersionUID; every other member comes from BaseDomain.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 组织机构对象
 */
public class SysOrganization extends BaseDomain {

	private static final long serialVersionUID = 1L;
}
