/*
 * Keeps a process-wide key/value store in one static ConcurrentHashMap; add and update both
 * overwrite any existing entry, and query returns null for an absent key.
 */
package cn.pelvirio.common.cache;

import java.util.concurrent.ConcurrentHashMap;

public class CacheUtil {
	private static ConcurrentHashMap<String, Object> hm = new ConcurrentHashMap<String, Object>();
	
	public static void add(String pk, Object obj){
		hm.put(pk,obj);
	}
	
	public static void update(String pk, Object obj){
		hm.put(pk,obj);
	}
	
	public static void delete(String pk){
		hm.remove(pk);
	}
	
	public static Object query(String pk){
		
		return hm.get(pk);
	}

}
