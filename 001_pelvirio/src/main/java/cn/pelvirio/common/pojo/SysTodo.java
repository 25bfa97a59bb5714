/*
 * Describes one to-do entry as a mutable bean: an id, a name, a service class name with its
 * description, a terminal and a remark, all Strings stored and returned unchanged.
 */
package cn.pelvirio.common.pojo;

import cn.pelvirio.common.domain.BaseDomain;

/**
 * 待办对象 sys_todo
 */
public class SysTodo extends BaseDomain
{
    private static final long serialVersionUID = 1L;

    private String optsn;

    /**
     * Identifier carried as given; uniqueness is not checked by the bean.
     */
    private String todoid;

    /**
     * Held only as text; this class does not load or instantiate the named class.
     */
    private String serviceclass;

    private String servicedesc;

    private String todoname;

    /**
     * Free text with no fixed set of values enforced here.
     */
    private String terminal;

    private String remark;

    public void setOptsn(String optsn) 
    {
    	this.optsn = optsn;
    }

    public String getOptsn() 
    {
        return optsn;
    }
    
    public void setTodoid(String todoid) 
    {
        this.todoid = todoid;
    }

    public String getTodoid() 
    {
        return todoid;
    }
    
    public void setServiceclass(String serviceclass) 
    {
        this.serviceclass = serviceclass;
    }

    public String getServiceclass() 
    {
        return serviceclass;
    }
    
    public void setServicedesc(String servicedesc) 
    {
        this.servicedesc = servicedesc;
    }

    public String getServicedesc() 
    {
        return servicedesc;
    }
    
    public void setTodoname(String todoname) 
    {
        this.todoname = todoname;
    }

    public String getTodoname() 
    {
        return todoname;
    }
    
    public void setTerminal(String terminal) 
    {
        this.terminal = terminal;
    }

    public String getTerminal() 
    {
        return terminal;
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
