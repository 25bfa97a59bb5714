/*
 * Holds one security-configuration record as a plain mutable bean: a passwdtype label, a validday
 * value, length bounds and counts for special, capital, lowercase and digit characters, each set
 * and read through a matching setter/getter pair with no checks.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 安全配置对象 sys_securityconf
 */
public class SysSecurityconf extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String optsn;
    
    private String  passwdtype;

    /**
     * Boxed Integer, so it may be null; code that unboxes the getter result into an int throws
     * NullPointerException when nothing was set.
     */
    private Integer  validday;

    /**
     * Stored as given; nothing here requires minlength to be at most maxlength or either to be
     * non-negative, so code that enforces the policy must handle inconsistent values such as a
     * minlength of 12 with a maxlength of 8.
     */
    private Integer  minlength;

    private Integer  maxlength;

    private Integer  specialnum;

    private Integer  capitalnum;

    private Integer  lowercasenum;

    private Integer  digitalnum;

    private String remark;

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }
    
    public void setPasswdtype(String passwdtype) 
    {
        this.passwdtype = passwdtype;
    }

    public String getPasswdtype() 
    {
        return passwdtype;
    }

    public void setValidday(Integer validday) 
    {
        this.validday = validday;
    }

    public Integer getValidday() 
    {
        return validday;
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

    public void setSpecialnum(Integer specialnum) 
    {
        this.specialnum = specialnum;
    }

    public Integer getSpecialnum() 
    {
        return specialnum;
    }

    public void setCapitalnum(Integer capitalnum) 
    {
        this.capitalnum = capitalnum;
    }

    public Integer getCapitalnum() 
    {
        return capitalnum;
    }

    public void setLowercasenum(Integer lowercasenum) 
    {
        this.lowercasenum = lowercasenum;
    }

    public Integer getLowercasenum() 
    {
        return lowercasenum;
    }

    public void setDigitalnum(Integer digitalnum) 
    {
        this.digitalnum = digitalnum;
    }

    public Integer getDigitalnum() 
    {
        return digitalnum;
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
