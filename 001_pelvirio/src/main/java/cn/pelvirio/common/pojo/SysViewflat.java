/*
 * Holds one flat node row of a view: the viewid it belongs to, node name and id, an ordering
 * number, a rightid and a remark. viewname and rightname sit beside viewid and rightid, and
 * setting an id never fills in its name, so callers set each pair themselves. Every field is
 * private and reached only through its getter/setter pair, with no validation.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 视图平面
 */
public class SysViewflat extends BaseDomain{

    private static final long serialVersionUID = 1L;

	/** optsn */
    private String optsn;

	/** viewid */
    private String viewid;

	/** nodename */
    private String nodename;

	/** nodeid */
    private String nodeid;

	/** orderseq */
    private Integer orderseq;

	/** rightid */
    private String rightid;

	/** remark */
    private String remark;

    private String viewname;
     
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
    public void setNodename(String nodename) {
        this.nodename = nodename;
    }
    
    public String getNodename() {
        return this.nodename;
    }
    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }
    
    public String getNodeid() {
        return this.nodeid;
    }
    /**
     * Takes an Integer rather than int, so a null order is kept as null instead of becoming zero;
     * the same field in SysViewtree is a String.
     */
    public void setOrderseq(Integer orderseq) {
        this.orderseq = orderseq;
    }
    
    public Integer getOrderseq() {
        return this.orderseq;
    }
    public void setRightid(String rightid) {
        this.rightid = rightid;
    }
    
    public String getRightid() {
        return this.rightid;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getRemark() {
        return this.remark;
    }

	public void setViewname(String viewname) {
		this.viewname = viewname;
	}

	public String getViewname() {
		return viewname;
	}

	public void setRightname(String rightname) {
		this.rightname = rightname;
	}

	public String getRightname() {
		return rightname;
	}
}
