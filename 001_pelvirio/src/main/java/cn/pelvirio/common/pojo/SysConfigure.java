/*
 * Declares only a serialVersionUID; every other member comes from BaseDomain.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 配置项对象
 */
public class SysConfigure extends BaseDomain {

	private static final long serialVersionUID = 1L;
}
