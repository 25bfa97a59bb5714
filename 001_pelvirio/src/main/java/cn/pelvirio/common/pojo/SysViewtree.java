/*
 * Holds one node of a view's tree: viewid, nodeid and nodename, parentnodeid, rightid, rightentry,
 * orderseq, isnavigation and remark, plus viewname, parentnodename and rightname. All fields are
 * Strings held privately behind getter/setter pairs with no checks, so nothing here verifies that
 * parentnodeid names an existing node or that the links contain no cycle. Assembling rows into a
 * tree is left to the code that reads them.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 视图树结构
 * 节点通过父节点编号组成树
 */
public class SysViewtree extends BaseDomain{

    private static final long serialVersionUID = 1L;

	/** OPTSN */
    private String optsn;

	/** VIEWID */
    private String viewid;

	/** NODEID */
    private String nodeid;

	/** NODENAME */
    private String nodename;

	/** PARENTNODEID */
    private String parentnodeid;

	/** RIGHTID */
    private String rightid;

	/** ORDERSEQ */
    private String orderseq;

	/** REMARK */
    private String remark;
    
	/** RIGHTENTRY */
    private String rightentry;
    
	/** ISNAVIGATION */
    private String isnavigation;
    
    /**
     * viewname, parentnodename and rightname are separate from viewid, parentnodeid and rightid;
     * setting an id does not update its name.
     */
    private String viewname;
    
    private String parentnodename;
    
    private String rightname;
    
    public void setOptsn(String optsn) {
        this.optsn = optsn;
    }
    
    public String getOptsn() {
        return this.optsn;
    }
    public void setViewid(String viewid) {
        this.viewid = viewid;
    }
    
    public String getViewid() {
        return this.viewid;
    }
    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }
    
    public String getNodeid() {
        return this.nodeid;
    }
    public void setNodename(String nodename) {
        this.nodename = nodename;
    }
    
    public String getNodename() {
        return this.nodename;
    }
    public void setParentnodeid(String parentnodeid) {
        this.parentnodeid = parentnodeid;
    }
    
    public String getParentnodeid() {
        return this.parentnodeid;
    }
    public void setRightid(String rightid) {
        this.rightid = rightid;
    }
    
    public String getRightid() {
        return this.rightid;
    }
    /**
     * orderseq is a String here, unlike the Integer in SysViewflat, so any code that sorts it as
     * text puts "10" before "9".
     */
    public void setOrderseq(String orderseq) {
        this.orderseq = orderseq;
    }
    
    public String getOrderseq() {
        return this.orderseq;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getRemark() {
        return this.remark;
    }

	public void setRightentry(String rightentry) {
		this.rightentry = rightentry;
	}

	public String getRightentry() {
		return rightentry;
	}

	/**
	 * isnavigation is a String rather than a boolean, so any value, null included, is stored as
	 * given.
	 */
	public void setIsnavigation(String isnavigation) {
		this.isnavigation = isnavigation;
	}

	public String getIsnavigation() {
		return isnavigation;
	}

	public void setViewname(String viewname) {
		this.viewname = viewname;
	}

	public String getViewname() {
		return viewname;
	}

	public void setParentnodename(String parentnodename) {
		this.parentnodename = parentnodename;
	}

	public String getParentnodename() {
		return parentnodename;
	}

	public void setRightname(String rightname) {
		this.rightname = rightname;
	}

	public String getRightname() {
		return rightname;
	}

}
