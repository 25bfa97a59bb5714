/*
 * Describes one type of static data: id, name, description, configtype, lvl, data type, length
 * bounds and the owning module's id and name. It is the parent of SysStaticdata, whose same-named
 * accessors for optsn, typeid, typename and remark override the ones here. All values pass through
 * setters and getters unchanged, with no validation.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 类型字典对象 sys_statictype
 */
public class SysStatictype extends BaseDomain
{
    private static final long serialVersionUID = 1L;
    
    
    private String optsn;

    private String typeid;

    private String typename;

    private String typedesc;

    private String configtype;

    /**
     * lvl is stored as a String rather than a number; the class does not check that it is numeric.
     */
    private String lvl;

    private String moduleid;

    private String remark;

    private String datatype;

    /**
     * Boxed Integers that may be null; the class keeps no rule that minlength is at most
     * maxlength, and unboxing a null result into an int throws NullPointerException.
     */
    private Integer  minlength;

    private Integer  maxlength;

    /**
     * modulename is carried alongside moduleid with nothing here keeping the two consistent.
     */
    private String  modulename;
    
    
    
    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }
    
    public void setTypeid(String typeid) 
    {
        this.typeid = typeid;
    }

    public String getTypeid() 
    {
        return typeid;
    }

    public void setTypename(String typename)
    {
        this.typename = typename;
    }

    public String getTypename()
    {
        return typename;
    }

    public void setTypedesc(String typedesc)
    {
        this.typedesc = typedesc;
    }

    public String getTypedesc()
    {
        return typedesc;
    }

    public void setConfigtype(String configtype)
    {
        this.configtype = configtype;
    }

    public String getConfigtype()
    {
        return configtype;
    }
    
    
    public void setLvl(String lvl)
    {
        this.lvl = lvl;
    }

    public String getLvl()
    {
        return lvl;
    }
    
    public void setModuleid(String moduleid)
    {
        this.moduleid = moduleid;
    }

    public String getModuleid()
    {
        return moduleid;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setDatatype(String datatype)
    {
        this.datatype = datatype;
    }

    public String getDatatype()
    {
        return datatype;
    }
    
    public void setMinlength(Integer minlength)
    {
        this.minlength = minlength;
    }

    public Integer getMinlength()
    {
        return minlength;
    }

    public void setMaxlength(Integer maxlength)
    {
        this.maxlength = maxlength;
    }

    public Integer getMaxlength()
    {
        return maxlength;
    }

    public void setModulename(String modulename)
    {
    	this.modulename = modulename;
    }

    public String getModulename()
    {
    	return modulename;
    }
    

}
