/*
 * Schemaless record that is simply a fastjson JSONObject, so any key is stored as a map entry; the
 * constructors only pass capacity and ordering through.
 */
package cn.pelvirio.common.domain;

import com.alibaba.fastjson.JSONObject;

//通用数据对象（用来存储不确定字段的数据，没有固定字段）
public class CommonDataDomain extends JSONObject
{
	private static final long serialVersionUID = 1L;

	public CommonDataDomain(int initialCapacity)
	{
		super(initialCapacity);
	}

	public CommonDataDomain(int initialCapacity, boolean ordered)
	{
		super(initialCapacity, ordered);
	}

	public CommonDataDomain()
	{
		super();
	}
}
