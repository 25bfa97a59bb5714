/*
 * Holds one entry of a static lookup list, an attribute name/value pair with an ordering number
 * under a type id, and extends SysStatictype so it also carries that type's fields.
 */
package cn.pelvirio.common.pojo;

/**
 * 静态数据对象 sys_staticdata
 */
public class SysStaticdata extends SysStatictype
{
    private static final long serialVersionUID = 1L;

    private String optsn;

    private String typeid;

    private String attrname;

    private String attrvalue;

    private Integer orderseq;

    private String remark;

    private String typename;

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }

    /**
     * Overrides SysStatictype's setTypeid and getTypeid, so on a SysStaticdata both read and write
     * this class's own typeid field and the parent's same-named private field is not reached
     * through them; the same holds for optsn, remark and typename.
     */
    public void setTypeid(String typeid)
    {
        this.typeid = typeid;
    }

    public String getTypeid()
    {
        return typeid;
    }

    public void setAttrname(String attrname) 
    {
        this.attrname = attrname;
    }

    public String getAttrname() 
    {
        return attrname;
    }

    public void setAttrvalue(String attrvalue) 
    {
        this.attrvalue = attrvalue;
    }

    public String getAttrvalue() 
    {
        return attrvalue;
    }

    public void setOrderseq(Integer orderseq) 
    {
        this.orderseq = orderseq;
    }

    public Integer getOrderseq() 
    {
        return orderseq;
    }

    public void setRemark(String remark) 
    {
        this.remark = remark;
    }

    public String getRemark() 
    {
        return remark;
    }


    public void setTypename(String typename)
    {
        this.typename = typename;
    }

    public String getTypename()
    {
        return typename;
    }
}
