/*
 * Integer codes for kinds of value, stored in ValidateItem's datatype. The codes 9 and 14 are not
 * defined. The fields are not final, so they can be reassigned at run time.
 */
package cn.pelvirio.common.valid;

/**
 * 数据类型定义
 */
public class DataType {

    public static int STRING = 0;
    public static int INTEGER = 1;
    public static int DECIMAL = 2;
    public static int MONEY = 3;
    public static int EMAIL = 4;
    public static int IP = 5;
    public static int MAC = 6;
    public static int URL = 7;
    public static int CELLPHONE = 8;
    public static int PASSWD = 10;
    public static int POSTCODE = 11;
    public static int IDCARD = 12;
    public static int DATE = 13;
    public static int UPPERSTRING = 15;
    public static int LOWERSTRING = 16;
    public static int CHINESESTRING = 17;
    public static int COLOR = 18;
}
