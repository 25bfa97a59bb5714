/*
 * Serializable type with no state beyond its serial version id.
 */
package cn.pelvirio.common.domain;

import java.io.Serializable;

/**
 * 验证错误结果
 */
public class ResultDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
