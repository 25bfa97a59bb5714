/*
 * Pairs a type id with a SQL script string, plus an optsn and remark, as a mutable bean; the
 * script is stored and returned verbatim with no parsing or validation.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 静态数据语句对象 sys_staticsql
 */
public class SysStaticsql extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String typeid;

    /**
     * Held as plain text; this class never runs or inspects the script.
     */
    private String sqlscript;

    private String optsn;

    private String remark;

    public void setTypeid(String typeid) 
    {
        this.typeid = typeid;
    }

    public String getTypeid() 
    {
        return typeid;
    }

    public void setSqlscript(String sqlscript) 
    {
        this.sqlscript = sqlscript;
    }

    public String getSqlscript() 
    {
        return sqlscript;
    }

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }

    public void setRemark(String remark) 
    {
        this.remark = remark;
    }

    public String getRemark() 
    {
        return remark;
    }

}
