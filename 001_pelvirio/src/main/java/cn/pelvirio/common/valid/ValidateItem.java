/*
 * Holds the rules for checking one named field: a display name, the non flag, a DataType code, and
 * maximum and minimum lengths. Each constructor fills one more of these in order, and anything not
 * given keeps its default.
 */
package cn.pelvirio.common.valid;

/**
 * ValidateItem校验项实体类
 */
public class ValidateItem {

    //主构造函数参数
    private String name;
    private String displayname;
    /**
     * Set only from the constructors and setNon, and read back through isNon.
     */
    private boolean non;
    //辅构造函数参数
    private int datatype;
    /**
     * Both lengths stay -1 unless a constructor or setter supplies a value.
     */
    private int maxlength = -1;
    private int minlength = -1;

    public ValidateItem(String name, String displayname, boolean non) {
        this.name = name;
        this.displayname = displayname;
        this.non = non;
    }

    /**
     * The three-argument constructor leaves datatype at 0, which is the starting value of
     * DataType.STRING.
     */
    public ValidateItem(String name, String displayname, boolean non, int datatype) {
        this.name = name;
        this.displayname = displayname;
        this.non = non;
        this.datatype = datatype;
    }

    public ValidateItem(String name, String displayname, boolean non, int datatype, int maxlength) {
        this.name = name;
        this.displayname = displayname;
        this.non = non;
        this.datatype = datatype;
        this.maxlength = maxlength;
    }

    /**
     * The values are stored as given: nothing checks that minlength is at most maxlength, or that
     * the datatype is one of DataType's codes.
     */
    public ValidateItem(String name, String displayname, boolean non, int datatype, int maxlength, int minlength) {
        this.name = name;
        this.displayname = displayname;
        this.non = non;
        this.datatype = datatype;
        this.maxlength = maxlength;
        this.minlength = minlength;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }

    public int getMinlength() {
        return minlength;
    }

    public void setMinlength(int minlength) {
        this.minlength = minlength;
    }

    public boolean isNon() {
        return non;
    }

    public void setNon(boolean non) {
        this.non = non;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }
}
