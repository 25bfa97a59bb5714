/*
 * Tests whether a value is null or an empty String, Collection or Map; isNotNon is its negation.
 */
package cn.pelvirio.common.non;

import java.util.Collection;
import java.util.Map;

/**
 * 空值判断实用类
 */
public class NonUtil {

	/**
	 * 是否为空：null、空字串、空集合或空Map
	 * @param obj
	 * @return boolean
	 */
	public static boolean isNon(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof String) {
			return ((String) obj).length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		// Any other type, including arrays and a String of only spaces, counts as non-empty.
		return false;
	}

	/**
	 * 是否不为空
	 * @param obj
	 * @return boolean
	 */
	public static boolean isNotNon(Object obj) {
		return !isNon(obj);
	}
}
