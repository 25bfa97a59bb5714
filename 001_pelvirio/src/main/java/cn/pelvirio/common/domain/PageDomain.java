/*
 * Carries one page of a paged query: the request that asked for it, the page number, the rows per
 * page, the total row and page counts, and that page's rows. It has only plain accessors and
 * derives nothing, so whoever fills it must keep the counts consistent; for example, 7 rows at 3
 * per page gives a pagecount of 3.
 */
package cn.pelvirio.common.domain;

import java.util.List;

/**
 * 分页结果对象
 */
public class PageDomain<T> {
	/**
	 * 分页请求
	 */
	private PageParamDomain pageParam;
	/**
	 * 当前页码
	 */
	private int pageindex;
	/**
	 * 分页行数
	 */
	private int rownumperpage;
	/**
	 * 总行数
	 */
	private int rowcount;
	/**
	 * 总页数
	 */
	private int pagecount;
	/**
	 * 当前页数据
	 */
	private List<T> datalist;

	public PageParamDomain getPageParam() {
		return pageParam;
	}
	public void setPageParam(PageParamDomain pageParam) {
		this.pageParam = pageParam;
	}
	public int getPageindex() {
		return pageindex;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	public int getRownumperpage() {
		return rownumperpage;
	}
	public void setRownumperpage(int rownumperpage) {
		this.rownumperpage = rownumperpage;
	}
	public int getRowcount() {
		return rowcount;
	}
	public void setRowcount(int rowcount) {
		this.rowcount = rowcount;
	}
	public int getPagecount() {
		return pagecount;
	}
	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
	public List<T> getDatalist() {
		return datalist;
	}
	public void setDatalist(List<T> datalist) {
		this.datalist = datalist;
	}
}
