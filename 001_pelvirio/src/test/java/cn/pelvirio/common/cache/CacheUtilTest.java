/*
 * Walks one key through add, query, update and delete on the static CacheUtil, expecting each
 * query to see the latest value.
 */
package cn.pelvirio.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CacheUtilTest {

	@Test
	public void addUpdateQueryDelete() {
		CacheUtil.add("cachetest", "one");
		assertEquals("one", CacheUtil.query("cachetest"));
		CacheUtil.update("cachetest", "two");
		assertEquals("two", CacheUtil.query("cachetest"));
		CacheUtil.delete("cachetest");
		// After delete, query is expected to give null rather than throw.
		assertNull(CacheUtil.query("cachetest"));
	}
}
