/*
 * Serializable type with only a serial version id and no other state.
 */
package cn.pelvirio.common.domain;

import java.io.Serializable;

//文件导入服务的返回结果
public class FileImportResultDomain implements Serializable
{
	private static final long serialVersionUID = 1L;
}
