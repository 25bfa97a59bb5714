package cn.pelvirio.common.string;

import cn.pelvirio.common.non.NonUtil;

/**
 * 字符串实用类
 */
public class StringUtil {

    /**
     * 前辅0
     *
     * @param str
     * @param length
     * @return String
     */
    public static String preFillZero(String str, int length) {
        // A longer string keeps its rightmost characters, e.g. ("12345", 3) gives "345"; a shorter
        // one is left-padded, ("7", 3) gives "007". A null str throws.
        if (str.length() > length) {
            return str.substring(str.length() - length);
        }

        int count = length - str.length();
        for (int i = 0; i < count; i++) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * 替换null为空字串
     *
     * @param from
     * @return String
     */
    public static String replaceNull(String from) {
        return from == null ? "" : from;
    }

    /**
     * 替换null为空字串（外加一个替换推荐值）
     *
     * @param from
     * @param to
     * @return String
     */
    public static String replaceNull(String from, String to) {
        return from == null ? to : from;
    }

    /**
     * 取得较短的字符串
     *
     * @param text
     * @param length
     * @return String
     */
    public static String substr(String text, int length) {
        if (NonUtil.isNon(text)) {
            return "";
        }
        String shortstring = text;
        if (text.length() > length) {
            // E.g. a 10-char text with length 5 gives its first 4 chars plus " ...", 8 chars in
            // all.
            shortstring = text.substring(0, length - 1) + " ...";
        }
        return shortstring;
    }
}
