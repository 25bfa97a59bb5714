/*
 * Holds one file for HTTP transfer: the form field name, the file name and the content bytes, as
 * used by the multipart upload and stream download helpers.
 */
package cn.pelvirio.common.domain;

/**
 * 网络文件流
 */
public class NetStreamDomain
{
	private String name;//表单字段名
	private String filename;//文件名
	private byte[] data;//文件内容

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getFilename()
	{
		return filename;
	}

	public void setFilename(String filename)
	{
		this.filename = filename;
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}
}
