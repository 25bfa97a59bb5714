package cn.pelvirio.common.hbase;

import cn.pelvirio.common.domain.PageDomain;
import cn.pelvirio.common.domain.PageParamDomain;
import cn.pelvirio.common.domain.ReturnValueDomain;
import cn.pelvirio.common.non.NonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.Cell;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.client.HTable;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.filter.BinaryComparator;
import org.apache.hadoop.hbase.filter.BinaryPrefixComparator;
import org.apache.hadoop.hbase.filter.CompareFilter;
import org.apache.hadoop.hbase.filter.Filter;
import org.apache.hadoop.hbase.filter.FilterList;
import org.apache.hadoop.hbase.filter.PageFilter;
import org.apache.hadoop.hbase.filter.RegexStringComparator;
import org.apache.hadoop.hbase.filter.RowFilter;
import org.apache.hadoop.hbase.filter.SingleColumnValueFilter;
import org.apache.hadoop.hbase.filter.SubstringComparator;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Description:Hbase 查询工具类 </p>
 */
public class HbaseUtil {
	/**
	 * Shared by every query, so all calls use whatever settings the last init call supplied.
	 */
	private static Logger logger = LoggerFactory.getLogger(HbaseUtil.class);
	private static Configuration configuration;
	
	/**
	 * <p>初始化Hbase 连接参数</p>
	 * @param args 连接参数封装到Map中
	 */
	public static void init(Map<String, String> args){
		// A second init clears the earlier settings, so only the entries in args remain; init must
		// run before any query.
		if (configuration != null)
			configuration.clear();
		else 
			configuration = HBaseConfiguration.create();
		for (Map.Entry<String, String> entry : args.entrySet()) 
			configuration.set(entry.getKey(), entry.getValue());
	}

	/**
	 * <p>Hbase 全表查询</p>
	 * @param tablename 表名
	 * @param beanClass
	 * @return
	 * @throws Exception
	 */
	public static <T> List<T> query(String tablename, Class<T> beanClass) throws Exception {
		return query(tablename, null, beanClass);
	}
	
	/**
	 * <p>使用JavaBean 默认build 条件查询Hbase</p>
	 * @param tablename Hbase 表名
	 * @param obj query 过滤条件封装的对象
	 * @param beanClass 返回结果封装的对象class 
	 * @return
	 * @throws Exception
	 */
	public static <T> List<T> query(String tablename, Object obj, Class<T> beanClass) throws Exception {
		// An empty condition object means no filter, so the whole table is scanned.
		FilterList filters = NonUtil.isNon(obj)?null:getFilter(obj);
		return query(tablename, filters, beanClass);
	}

	/**
	 * <p>带查询条件的Hbase 查询</p>
	 * rowkey should lead with "rowkey": '%123'/'123%'/'%123%'; 
	 * <p>column query condition defined as "columnName":"condition" which condition will '%123'/'123%'/'%123%'; </p> 
	 * query family defined as "family":"family-name", default call family logic; 
	 * 
	 * @param tablename	表名
	 * @param filters	查询条件
	 * @param beanClass
	 * @return
	 */
	public static <T> List<T> query(String tablename, FilterList filters, Class<T> beanClass) {
		List<T> list = new ArrayList<T>();
		Scan scan = null;	
		HTable table = null;
 	    ResultScanner scanner = null;
		try {
			// Any exception below is only logged, so the caller gets whatever rows were read
			// before the failure, or an empty list.
			table = new HTable(configuration, Bytes.toBytes(tablename));
			scan = new Scan();
			if (NonUtil.isNotNon(filters))
				scan.setFilter(filters);
			scanner = table.getScanner(scan);
			// One map is reused for every row and cleared first, so no value carries over from the
			// previous row.
			Map<String, String> beanmap = new HashMap<String, String>();
			for (Result rs : scanner) {
				beanmap.clear();
				for (Cell cell:rs.rawCells()) {
					// Keys are qualifiers only; if two families share a qualifier, the later cell
					// overwrites the earlier one in the map.
					String key =Bytes.toString(cell.getQualifierArray(), cell.getQualifierOffset(), cell.getQualifierLength()); 
					String value =Bytes.toString(cell.getValueArray(), cell.getValueOffset(), cell.getValueLength()); 
					beanmap.put(key, value);
				}
				T bean = beanClass.newInstance();
				// Qualifiers without a matching bean property are ignored by BeanUtils.
				BeanUtils.populate(bean, beanmap);
				list.add(bean);
			}
		} catch (Exception e) {
			logger.error("hbase查询异常", e);
		} finally {
			try {
				if (scanner != null) 
					scanner.close();
				scanner = null;
				if (table != null)
					table.close();
				table = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * <p>简单对象build 条件查询与分页</p>
	 * @param tablename Hbase 表名
	 * @param beanClass 返回结果封装对象
	 * @param page 分页条件
	 * @return
	 * @throws Exception
	 */
	public static <T> ReturnValueDomain<PageDomain<T>> queryByPage(String tablename, Class<T> beanClass, PageParamDomain page) throws Exception {
		return queryByPage(tablename, null, beanClass, page);
	}

	/**
	 * <p>简单build 条件查询查询、分页</p>
	 * @param tablename
	 * @param obj 查询条件
	 * @param beanClass 返回结果封装对象
	 * @param page 分页条件
	 * @return
	 * @throws Exception
	 */
	public static <T> ReturnValueDomain<PageDomain<T>> queryByPage(String tablename, Object obj, Class<T> beanClass, PageParamDomain page) throws Exception {
		FilterList filters = getFilter(obj);
		return queryByPage(tablename, filters, beanClass, page);
	}

	/**
	 * <p>带查询条件的Hbase 分页查询</p>
	 * rowkey should lead with "rowkey": '%123'/'123%'/'%123%'; 
	 * <p>column query condition defined as "columnName":"condition" which condition will '%123'/'123%'/'%123%'; </p> 
	 * query family defined as "family":"family-name", default call family logic; 
	 * 
	 * @param tablename	表名
	 * @param filters	查询条件
	 * @param beanClass
	 * @param page			分页
	 * @return
	 * @throws Exception
	 */
	public static <T> ReturnValueDomain<PageDomain<T>> queryByPage(String tablename, FilterList filters, Class<T> beanClass, PageParamDomain page) throws Exception {
		ReturnValueDomain<PageDomain<T>> ret = new ReturnValueDomain<PageDomain<T>>();
		PageDomain<T> pagedomain = new PageDomain<T>();
		List<T> list = new ArrayList<T>();
		Scan scan = null;	
		HTable table = null;
 	    ResultScanner scanner = null;
 	    String startRow = page.getStartrow();
		try {
			table = new HTable(configuration, Bytes.toBytes(tablename));
			scan = new Scan();
			if (startRow != null)
				scan.setStartRow(Bytes.toBytes(startRow));
			if (NonUtil.isNotNon(filters)) {
				// Asks for one row more than the page size; the extra row shows that a next page
				// exists. For 10 per page, up to 11 rows come back.
				PageFilter filter = new PageFilter(page.getRownumperpage() + 1); //取多取一行试试有没有下一页
				// This appends to the caller's FilterList, so reusing that list adds another
				// PageFilter each time.
				filters.addFilter(filter);
				scan.setFilter(filters);
			} else {
				filters = new FilterList();
				PageFilter filter = new PageFilter(page.getRownumperpage() + 1);
				filters.addFilter(filter);
				scan.setFilter(filters);
			}
			scanner = table.getScanner(scan);
			Map<String, String> beanmap = new HashMap<String, String>();
			int rows = 0;
			for (Result rs : scanner) {
				beanmap.clear();
				for (Cell cell:rs.rawCells()) {
					String key =Bytes.toString(cell.getQualifierArray(), cell.getQualifierOffset(), cell.getQualifierLength());   
					String value =Bytes.toString(cell.getValueArray(), cell.getValueOffset(), cell.getValueLength()); 
					beanmap.put(key, value);
				}
				T bean = beanClass.newInstance();
				BeanUtils.populate(bean, beanmap);
				rows++;
				// Only the first rownumperpage rows go into the page; the extra row is read but
				// not returned.
				if (rows <= page.getRownumperpage())
					list.add(bean);
				// Holds the key of the last row read, which is the extra row when one exists. The
				// start row is inclusive, so that row opens the next page.
				startRow = new String(rs.getRow());
			}
			// On the last page the cursor moves just past its last row, so no row is read twice.
			if (rows > 0 && rows <= page.getRownumperpage())
				startRow = startRow + "\0";
			
			// The cursor is written back into the caller's page object so the next call can
			// continue from it.
			page.setStartrow(startRow);
			pagedomain.setDatalist(list);
			pagedomain.setPageindex(page.getPageindex());
			pagedomain.setRownumperpage(page.getRownumperpage());
			// A page without the extra row is the last page; otherwise the count is set to the page
			// index plus 10. For page 2 that gives 12.
			pagedomain.setPagecount(rows <= page.getRownumperpage()? page.getPageindex() : page.getPageindex() + 10);
			// For page 2 with 10 per page and 4 rows, this is 10+4=14. A full page 2 gives
			// 2*(10+10)=40.
			pagedomain.setRowcount(rows <= page.getRownumperpage()?(page.getPageindex() - 1) * page.getRownumperpage() + list.size() : page.getPageindex() * (page.getRownumperpage() + 10));
		} catch (Exception e) {
			logger.error("hbase分页查询异常", e);
			return ret.setFail("hbase分页查询异常:" + e.getMessage());
		} finally {
			try {
				if (scanner != null) 
					scanner.close();
				scanner = null;
				if (table != null)
					table.close();
				table = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret.setSuccess("查询成功", pagedomain);
	}
	
	
	/**
	 * <p>根据对象属性构造Hbase 过滤条件</p>
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	
	private static FilterList getFilter(Object obj)throws Exception {
		// Every bean property becomes a string entry; the "class" entry from getClass is removed
		// so it is not used as a column.
		Map<String, String> querycond = BeanUtils.describe(obj);
		querycond.remove("class");
		FilterList filters = new FilterList();
		String value = null;
		value = querycond.get("rowkey");
		if (NonUtil.isNotNon(value)) {
			// The match patterns are tested in order: both ends, leading only, trailing only, then
			// exact. The comparators get the value without its leading and trailing %.
			String part = value.replaceAll("^%|%$", "");
			if (value.startsWith("%") && value.endsWith("%")) { // '%' both sides
				Filter filter = new RowFilter(CompareFilter.CompareOp.EQUAL, new SubstringComparator(part)); 
				filters.addFilter(filter);
			} else if (value.startsWith("%")){
				// A leading % becomes an end-anchored regex; for example "%123" yields ".*123$".
				Filter filter = new RowFilter(CompareFilter.CompareOp.EQUAL, new RegexStringComparator(".*" + part + "$")); 
				filters.addFilter(filter);
			} else if (value.endsWith("%")){
				Filter filter = new RowFilter(CompareFilter.CompareOp.EQUAL, new BinaryPrefixComparator(part.getBytes())); 
				filters.addFilter(filter);
			} else {
				Filter filter = new RowFilter(CompareFilter.CompareOp.EQUAL, new BinaryComparator(value.getBytes())); 
				filters.addFilter(filter);
			}
		}
		String family = querycond.get("family");

		querycond.remove("rowkey");
		querycond.remove("family");
		// Without a family name no column filters can be built, so only the rowkey filter, if any,
		// applies.
		if (NonUtil.isNon(family)) {
			return filters;
		}
		for (Map.Entry<String, String> entry : querycond.entrySet()) { // remainder for column
			String key = entry.getKey();
			value = entry.getValue();
			// Empty properties are skipped, so they never narrow the result.
			if (NonUtil.isNon(value))
				continue;
			String part = value.replaceAll("^%|%$", "");
			if (value.startsWith("%") && value.endsWith("%")) {
				SingleColumnValueFilter filter = new SingleColumnValueFilter(Bytes.toBytes(family), Bytes.toBytes(key), CompareFilter.CompareOp.EQUAL, new SubstringComparator(part));
				filter.setFilterIfMissing(true);
				filters.addFilter(filter);
			} else if (value.startsWith("%")){ 
				SingleColumnValueFilter filter = new SingleColumnValueFilter(Bytes.toBytes(family), Bytes.toBytes(key), CompareFilter.CompareOp.EQUAL, new RegexStringComparator(".*" + part + "$"));
				filter.setFilterIfMissing(true);
				filters.addFilter(filter);
			} else if (value.endsWith("%")){
				SingleColumnValueFilter filter = new SingleColumnValueFilter(Bytes.toBytes(family), Bytes.toBytes(key), CompareFilter.CompareOp.EQUAL, new BinaryPrefixComparator(part.getBytes()));
				filter.setFilterIfMissing(true);
				filters.addFilter(filter);
			} else {
				SingleColumnValueFilter filter = new SingleColumnValueFilter(Bytes.toBytes(family), Bytes.toBytes(key), CompareFilter.CompareOp.EQUAL, new BinaryComparator(value.getBytes()));
				filter.setFilterIfMissing(true);
				filters.addFilter(filter);
			}
		}
		
		return filters;
	}

}
