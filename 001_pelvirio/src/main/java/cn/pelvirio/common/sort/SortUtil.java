/*
 * Sorts a caller's list in place, then copies one page of it into a PageDomain together with the
 * page parameters, the total row count and the page count. Missing or out-of-range page parameters
 * are corrected before the slice is taken.
 */
package cn.pelvirio.common.sort;

import cn.pelvirio.common.domain.PageDomain;
import cn.pelvirio.common.domain.PageParamDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * 排序实用类
 */
public class SortUtil {

    private static int rownumperpage = 100;

    /**
     * 分页实用方法,有排序
     *
     * @param      <T>
     * @param datalist
     * @param datacomparator
     * @param ppd
     * @return PageDomain
     */
    public static <T> PageDomain<T> sortListByPage(List<T> datalist, Comparator<T> datacomparator, PageParamDomain ppd) {

        // Sorts the caller's own list, so the caller sees the new order afterwards.
        Collections.sort(datalist, datacomparator);

        // The given PageParamDomain is changed in place by these corrections and stored in the
        // result.
        if (ppd == null) {
            ppd = new PageParamDomain();
            ppd.setPageindex(1);
            ppd.setRownumperpage(rownumperpage);
        }
        if (ppd.getPageindex() <= 0) {
            ppd.setPageindex(1);
        }
        if (ppd.getRownumperpage() == 0) {
            ppd.setRownumperpage(rownumperpage);
        }
        if (ppd.getRownumperpage() < 0) {
            // A negative page size means one page holding up to 100000000 rows.
            ppd.setRownumperpage(100000000);
        }
        int rowcount = datalist.size();
        // Page 3 with 100 rows per page gives startindex 200 and endindex 300, which is cut to
        // rowcount; if startindex is past rowcount, the loop adds nothing and the page is empty.
        int startindex = (ppd.getPageindex() - 1) * ppd.getRownumperpage();
        int endindex = startindex + ppd.getRownumperpage();

        endindex = endindex < rowcount ? endindex : rowcount;

        List<T> pagedatalist = new ArrayList<T>();
        for (int i = startindex; i < endindex; i++) {
            pagedatalist.add(datalist.get(i));
        }

        PageDomain<T> pd = new PageDomain<T>();
        pd.setPageParam(ppd);
        pd.setRowcount(rowcount);
        // This is ceiling division: 250 rows at 100 per page gives 3 pages, 200 gives 2, and 0
        // rows gives 0.
        int pagecount = (rowcount % ppd.getRownumperpage() > 0) ? ((rowcount / ppd.getRownumperpage()) + 1) : (rowcount / ppd.getRownumperpage());
        pd.setPagecount(pagecount);
        pd.setDatalist(pagedatalist);

        return pd;
    }
}
