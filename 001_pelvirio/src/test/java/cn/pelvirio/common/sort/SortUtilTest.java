/*
 * Checks SortUtil.sortListByPage: it sorts the whole list with the given comparator, then cuts out
 * the requested page and fills in the totals.
 */
package cn.pelvirio.common.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.pelvirio.common.domain.PageDomain;
import cn.pelvirio.common.domain.PageParamDomain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class SortUtilTest {

	/**
	 * Sorts descending, so the first page holds the largest numbers.
	 */
	private static final Comparator<Integer> DESC = new Comparator<Integer>() {
		public int compare(Integer a, Integer b) {
			return b.compareTo(a);
		}
	};

	private static List<Integer> numbers(int count) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 1; i <= count; i++) {
			list.add(i);
		}
		return list;
	}

	@Test
	public void sortsAndCutsTheAskedPage() {
		// Sorted as 7 down to 1, page 2 at 3 rows covers positions 4 to 6, that is 4, 3, 2;
		// ceil(7/3) gives 3 pages.
		PageDomain<Integer> pd = SortUtil.sortListByPage(numbers(7), DESC, new PageParamDomain(2, 3));
		assertEquals(Arrays.asList(4, 3, 2), pd.getDatalist());
		assertEquals(7, pd.getRowcount());
		assertEquals(3, pd.getPagecount());
	}

	@Test
	public void nullParamGivesFirstPageOfHundred() {
		// With no page parameter the expected default is page 1 of 100 rows: 150 numbers sorted
		// descending start at 150, and 150 rows make 2 pages.
		PageDomain<Integer> pd = SortUtil.sortListByPage(numbers(150), DESC, null);
		assertEquals(1, pd.getPageParam().getPageindex());
		assertEquals(100, pd.getDatalist().size());
		assertEquals(Integer.valueOf(150), pd.getDatalist().get(0));
		assertEquals(2, pd.getPagecount());
	}

	@Test
	public void pagePastTheEndIsEmpty() {
		// Page 3 at 5 rows would start at row 11 of 5, so it is empty, yet the total is still
		// reported.
		PageDomain<Integer> pd = SortUtil.sortListByPage(numbers(5), DESC, new PageParamDomain(3, 5));
		assertTrue(pd.getDatalist().isEmpty());
		assertEquals(5, pd.getRowcount());
	}

	@Test
	public void defaultPageParam() {
		PageParamDomain ppd = PageParamDomain.getDefault(null, "id");
		assertEquals(1, ppd.getPageindex());
		assertEquals("id", ppd.getPrimarykey());
	}
}
