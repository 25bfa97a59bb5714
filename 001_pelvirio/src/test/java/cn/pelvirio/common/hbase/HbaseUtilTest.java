/*
 * Exercises HbaseUtil's full listing, condition matching and paging against a mini cluster seeded
 * with six rows in one column family. The class-level setup starts ZooKeeper and HBase, writes the
 * rows, then points HbaseUtil at the cluster; the tests only read that data, so their order does
 * not matter. Conditions travel as a Person bean, the expectations treat a % at either end of a
 * value as a wildcard, and results are compared as lists of names in rowkey order.
 */
package cn.pelvirio.common.hbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.pelvirio.common.domain.PageDomain;
import cn.pelvirio.common.domain.PageParamDomain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * HbaseUtil against an in-process HBase mini cluster, whose root folder lies in the local test
 * data folder.
 */
public class HbaseUtilTest {

	/**
	 * Table created in start and queried by every test; its only column family is info.
	 */
	private static final String TABLE = "person";
	private static HBaseTestingUtility hbase = new HBaseTestingUtility();

	/**
	 * Serves both as the result type mapped from each row and as the condition bean; family names
	 * the column family that the name and city conditions apply to.
	 */
	public static class Person {
		private String rowkey;
		private String family;
		private String name;
		private String city;

		public String getRowkey() {
			return rowkey;
		}
		public void setRowkey(String rowkey) {
			this.rowkey = rowkey;
		}
		public String getFamily() {
			return family;
		}
		public void setFamily(String family) {
			this.family = family;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getCity() {
			return city;
		}
		public void setCity(String city) {
			this.city = city;
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		// Starts one master and one region server on a fresh ZooKeeper; the quorum and client port
		// are read back afterwards because the mini cluster picks them at start.
		hbase.startMiniZKCluster();
		hbase.startMiniHBaseCluster(1, 1);
		Table table = hbase.createTable(TableName.valueOf(TABLE), "info");
		// Rowkeys are already in byte order, which is the order a scan returns, so list positions
		// in the assertions match this array.
		String[][] rows = { { "123", "alice", "beijing" }, { "124", "bob", "shanghai" }, { "223", "celia", "beijing" },
				{ "310", "dan", "xian" }, { "320", "eve", "wuhan" }, { "330", "fay", null } };
		for (String[] row : rows) {
			Put put = new Put(Bytes.toBytes(row[0]));
			put.addColumn(Bytes.toBytes("info"), Bytes.toBytes("name"), Bytes.toBytes(row[1]));
			// A null city writes no cell at all rather than an empty one.
			if (row[2] != null)
				put.addColumn(Bytes.toBytes("info"), Bytes.toBytes("city"), Bytes.toBytes(row[2]));
			table.put(put);
		}
		table.close();
		Map<String, String> args = new HashMap<String, String>();
		args.put("hbase.zookeeper.quorum", hbase.getConfiguration().get("hbase.zookeeper.quorum"));
		args.put("hbase.zookeeper.property.clientPort", String.valueOf(hbase.getZkCluster().getClientPort()));
		// Hands HbaseUtil the mini cluster's quorum and port under the standard HBase client
		// configuration keys.
		HbaseUtil.init(args);
	}

	@AfterClass
	public static void stop() throws Exception {
		// Stops HBase before ZooKeeper, the reverse of the start order.
		hbase.shutdownMiniHBaseCluster();
		hbase.shutdownMiniZKCluster();
	}

	private static List<String> names(List<Person> persons) {
		List<String> names = new ArrayList<String>();
		for (Person person : persons) {
			names.add(person.getName());
		}
		return names;
	}

	private static List<String> query(String rowkey, String family, String name) throws Exception {
		// Shorthand with no city condition.
		return query(rowkey, family, name, null);
	}

	private static List<String> query(String rowkey, String family, String name, String city) throws Exception {
		Person condition = new Person();
		condition.setRowkey(rowkey);
		condition.setFamily(family);
		condition.setName(name);
		condition.setCity(city);
		// Reduces results to names so the assertions compare order and content only.
		return names(HbaseUtil.query(TABLE, condition, Person.class));
	}

	@Test
	public void queryReturnsEveryRow() throws Exception {
		List<Person> persons = HbaseUtil.query(TABLE, Person.class);
		assertEquals(Arrays.asList("alice", "bob", "celia", "dan", "eve", "fay"), names(persons));
		// Index 1 is rowkey 124, checking that columns beyond name are mapped too.
		assertEquals("shanghai", persons.get(1).getCity());
	}

	@Test
	public void rowkeyConditions() throws Exception {
		assertEquals(Arrays.asList("bob"), query("124", null, null));
		// A leading % matches the end of the rowkey (123 and 223 end in 23); a trailing % matches
		// the start (123, 124); % on both sides matches anywhere, so 123, 124, 223 and 320 all
		// contain a 2.
		assertEquals(Arrays.asList("alice", "celia"), query("%23", null, null));
		assertEquals(Arrays.asList("alice", "bob"), query("12%", null, null));
		assertEquals(Arrays.asList("alice", "bob", "celia", "eve"), query("%2%", null, null));
	}

	@Test
	public void columnConditionsNeedTheFamily() throws Exception {
		// With family info, name conditions follow the same wildcard rules: %ce ends alice, ce%
		// starts celia, and %li% lies inside both.
		assertEquals(Arrays.asList("bob"), query(null, "info", "bob"));
		assertEquals(Arrays.asList("alice"), query(null, "info", "%ce"));
		assertEquals(Arrays.asList("celia"), query(null, "info", "ce%"));
		assertEquals(Arrays.asList("alice", "celia"), query(null, "info", "%li%"));
		// Without a family the name condition is expected to be ignored, so all six rows come
		// back.
		assertEquals(6, query(null, null, "bob").size());
		// fay has no city, so no city condition returns her
		assertEquals(Arrays.asList("alice", "celia"), query(null, "info", null, "beijing"));
		assertEquals(Arrays.asList("alice", "celia"), query(null, "info", null, "bei%"));
		assertEquals(Arrays.asList("bob"), query(null, "info", null, "%hai"));
		// %an% matches shanghai, xian and wuhan.
		assertEquals(Arrays.asList("bob", "dan", "eve"), query(null, "info", null, "%an%"));
	}

	@Test
	public void pagesFollowTheStartRow() throws Exception {
		// Page 1 with 2 rows per page.
		PageParamDomain page = new PageParamDomain(1, 2);
		PageDomain<Person> first = HbaseUtil.queryByPage(TABLE, Person.class, page).getObject();
		assertEquals(Arrays.asList("alice", "bob"), names(first.getDatalist()));
		// The page parameter is expected to be updated with the rowkey of the row after this page,
		// 223, which the next call starts from; reusing the same object is what lets pages 2 and 3
		// continue.
		assertEquals("223", page.getStartrow());

		page.setPageindex(2);
		assertEquals(Arrays.asList("celia", "dan"), names(HbaseUtil.queryByPage(TABLE, Person.class, page).getObject().getDatalist()));

		page.setPageindex(3);
		PageDomain<Person> last = HbaseUtil.queryByPage(TABLE, Person.class, page).getObject();
		assertEquals(Arrays.asList("eve", "fay"), names(last.getDatalist()));
		// Six rows at two per page make three pages.
		assertEquals(6, last.getRowcount());
		assertEquals(3, last.getPagecount());

		// past the last page nothing is left
		page.setPageindex(4);
		assertEquals(Arrays.asList(), names(HbaseUtil.queryByPage(TABLE, Person.class, page).getObject().getDatalist()));
	}

	@Test
	public void pageOfAMissingTableFails() throws Exception {
		// A table that does not exist is expected to come back as a fail result, not as an
		// exception.
		assertTrue(HbaseUtil.queryByPage("missing", Person.class, new PageParamDomain(1, 2)).isFail());
	}
}
