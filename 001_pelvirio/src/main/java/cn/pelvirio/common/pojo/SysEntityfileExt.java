/*
 * Adds upload settings to SysEntityfile: a maximum size string, image width, height, filter,
 * standard and thumbnail flag, and a temporary path with chunk counters for uploads sent in
 * pieces. getMaxsize turns the maximum size string into a number on every call.
 */
package cn.pelvirio.common.pojo;

public class SysEntityfileExt extends SysEntityfile {

	private static final long serialVersionUID = 1L;

	private String maxfilesize;

	private String standard;

	/**
	 * width, height, chunk and chunks are primitive ints defaulting to 0, and thumbnail defaults
	 * to false. An unset value cannot be told apart from a real 0 or false.
	 */
	private int width;

	private int height;

	private String filter;

	private boolean thumbnail;

	/**
	 * 分块上传的临时目录
	 */
	private String temppath;

	/**
	 * 当前分块序号及分块总数，未分块时为0
	 */
	private int chunk;

	private int chunks;

	public String getMaxfilesize() {
		return maxfilesize;
	}

	public void setMaxfilesize(String maxfilesize) {
		this.maxfilesize = maxfilesize;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	/**
	 * Returns -1 for a null or empty maxfilesize. Otherwise it trims and lowercases the text, then
	 * reads a suffix: "512k" gives 524288, "2M" gives 2097152, "1b" gives 1073741824 and "100"
	 * gives 100. Blank text or a bare suffix throws NumberFormatException.
	 */
	public long getMaxsize() {
		long filesize = -1;
		if (maxfilesize == null || "".equals(maxfilesize)) {
			return filesize;
		}
		String hsize = maxfilesize.trim().toLowerCase();
		if (hsize.endsWith("k")) {
			filesize = Long.parseLong(hsize.substring(0, hsize.length() - 1)) * 1024;
		} else if (hsize.endsWith("m")) {
			filesize = Long.parseLong(hsize.substring(0, hsize.length() - 1)) * 1024 * 1024;
		} else if (hsize.endsWith("b")) {
			filesize = Long.parseLong(hsize.substring(0, hsize.length() - 1)) * 1024 * 1024 * 1024;
		} else {
			filesize = Long.parseLong(hsize);
		}
		return filesize;
	}

	public boolean isThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(boolean thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getTemppath() {
		return temppath;
	}

	public void setTemppath(String temppath) {
		this.temppath = temppath;
	}

	public int getChunk() {
		return chunk;
	}

	public void setChunk(int chunk) {
		this.chunk = chunk;
	}

	public int getChunks() {
		return chunks;
	}

	public void setChunks(int chunks) {
		this.chunks = chunks;
	}

}
