package cn.pelvirio.common.domain;

/**
 * Startrow is a separate String field. Nothing here derives it from pageindex and rownumperpage.
 */
public class PageParamDomain extends BaseDomain{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 默认构造方法
	 */
	public PageParamDomain(){
		
		
	}
	/**
	 * 获取默认的分页处理对象 
	 * @param ppd 分页请求对象
	 * @param primarykey 主键字段
	 * @return
	 */
	public static PageParamDomain getDefault(PageParamDomain ppd,String primarykey){
		
		// A null request gets a new object on page 1. Its rownumperpage stays 0 until the caller
		// sets it. A non-null request keeps its own page index and size.
		if(ppd==null){
			//校验处理,保证分页对象的准确性
			ppd = new PageParamDomain();
			//设定初始值
		    ppd.setPageindex(1);
		}
		//主键设定
	    ppd.setPrimarykey(primarykey);
		// The primary key is always overwritten, on both new and passed-in objects.
		return ppd;
	}
	/**
	 * 实例化对象
	 * @param pageindex
	 * @param rownumperpage
	 */
	public PageParamDomain(int pageindex, int rownumperpage) {
		super();
		this.pageindex = pageindex;
		this.rownumperpage = rownumperpage;
	}
	
	/**
	 * 当前页码
	 */
	private int pageindex;
	
	/**
	 * 分页行数
	 */
	private int rownumperpage;
	
	/**
	 * 起始行数
	 */
	private String startrow;
	
	/**
	 * 主键分页字段
	 */
	private String primarykey;

	/**
	 * 获取当前页码
	 * @return
	 */
	public int getPageindex() {
		return pageindex;
	}
	/**
	 * 设定当前页码
	 * @param pageindex
	 */
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

	/**
	 * 获取分页大小(行数)
	 * @return
	 */
	public int getRownumperpage() {
		return rownumperpage;
	}
	/**
	 * 设定分页大小(行数)
	 * @param rownumperpage
	 */
	public void setRownumperpage(int rownumperpage) {
		this.rownumperpage = rownumperpage;
	}

    /**
     * 获取起始行
     * @return
     */
	public String getStartrow() {
		return startrow;
	}

	/**
	 * 设定起始行
	 * @param startrow
	 */
	public void setStartrow(String startrow) {
		this.startrow = startrow;
	}
	public String getPrimarykey() {
		return primarykey;
	}
	/**
	 * 设定主键分页字段信息
	 * @param primarykey
	 */
	public void setPrimarykey(String primarykey) {
		this.primarykey = primarykey;
	}
	
	
	
	
}
