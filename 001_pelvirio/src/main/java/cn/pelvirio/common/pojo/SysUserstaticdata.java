/*
 * Holds one attribute row for a user: userid, typeid, an attribute name and value, an ordering
 * number and a remark, plus username and typename carried beside the two ids. It extends
 * BaseDomain and adds only private fields behind getter/setter pairs, with no checks or defaults,
 * so a null set on any field comes back as null.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

public class SysUserstaticdata extends BaseDomain{

    /**
     * Kept at 1 so serialized instances stay readable after compatible field changes; changing it
     * makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/** userid */
    private String userid;

	/** typeid */
    private String typeid;

	/** attrname */
    private String attrname;

	/** attrvalue */
    private String attrvalue;

	/** orderseq */
    private Integer orderseq;

	/** remark */
    private String remark;

    private String username;
    
    private String typename;
    
    public void setUserid(String userid) {
        this.userid = userid;
    }
    
    public String getUserid() {
        return this.userid;
    }
    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
    
    public String getTypeid() {
        return this.typeid;
    }
    public void setAttrname(String attrname) {
        this.attrname = attrname;
    }
    
    public String getAttrname() {
        return this.attrname;
    }
    public void setAttrvalue(String attrvalue) {
        this.attrvalue = attrvalue;
    }
    
    public String getAttrvalue() {
        return this.attrvalue;
    }
    public void setOrderseq(Integer orderseq) {
        this.orderseq = orderseq;
    }
    
    public Integer getOrderseq() {
        return this.orderseq;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getRemark() {
        return this.remark;
    }

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getTypename() {
		return typename;
	}
}
