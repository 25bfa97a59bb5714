/*
 * Describes one Excel header column: its position, the field code it maps to and its title text.
 * The position is kept as a String, so callers parse it before using it as a column number.
 */
package cn.pelvirio.common.excel;

/**
 * Excel表头：列序号、字段编码、列标题
 */
public class HeaderDomain
{
    private String index;
    private String code;
    private String name;

    public String getIndex()
    {
        return index;
    }

    public void setIndex(String index)
    {
        this.index = index;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
