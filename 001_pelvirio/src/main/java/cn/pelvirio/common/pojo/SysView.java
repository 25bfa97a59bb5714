/*
 * Holds one view record (optsn, view name, view id, view type and remark) as a BaseDomain bean of
 * private fields and plain getter/setter pairs that do no checking. The viewid string is the same
 * field that SysViewflat and SysViewtree rows carry, so those rows can be matched to a view by
 * equal viewid values.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysView extends BaseDomain{

    private static final long serialVersionUID = 1L;

	/** optsn */
    private String optsn;

	/** viewname */
    private String viewname;

	/** viewid */
    private String viewid;

	/** viewtype */
    private String viewtype;

	/** remark */
    private String remark;
    
    public void setOptsn(String optsn) {
        this.optsn = optsn;
    }
    
    public String getOptsn() {
        return this.optsn;
    }
    public void setViewname(String viewname) {
        this.viewname = viewname;
    }
    
    public String getViewname() {
        return this.viewname;
    }
    public void setViewid(String viewid) {
        this.viewid = viewid;
    }
    
    public String getViewid() {
        return this.viewid;
    }
    public void setViewtype(String viewtype) {
        this.viewtype = viewtype;
    }
    
    public String getViewtype() {
        return this.viewtype;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getRemark() {
        return this.remark;
    }
}
