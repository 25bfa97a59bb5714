/*
 * Declares only a serialVersionUID; every other member comes from BaseDomain.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 人员对象
 */
public class SysPerson extends BaseDomain {

	private static final long serialVersionUID = 1L;
}
