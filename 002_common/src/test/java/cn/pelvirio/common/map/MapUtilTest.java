/*
 * Tests MapUtil's distance in metres between two longitude and latitude points, and its filter
 * that keeps the Place beans lying within a radius of a point.
 */
package cn.pelvirio.common.map;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MapUtilTest {

	public static class Place {
		private double lng;
		private double lat;

		public Place(double lng, double lat) {
			this.lng = lng;
			this.lat = lat;
		}
		public double getLng() {
			return lng;
		}
		public void setLng(double lng) {
			this.lng = lng;
		}
		public double getLat() {
			return lat;
		}
		public void setLat(double lat) {
			this.lat = lat;
		}
	}

	@Test
	public void distanceOfOneDegreeOfLatitude() {
		// one degree on a sphere of radius 6378137 m
		assertEquals(111319.49, MapUtil.getDistance(116.0, 39.0, 116.0, 40.0), 0.01);
	}

	@Test
	public void filterLocationKeepsNearBeans() {
		Place near = new Place(116.001, 39.0);
		Place far = new Place(116.1, 39.0);
		// At latitude 39, one degree of longitude is about 111319 × cos 39° ≈ 86500 m, so near is
		// about 87 m away and far about 8.7 km; only near is within 1000 m.
		List<Place> kept = MapUtil.filterLocation(116.0, 39.0, 1000, Arrays.asList(near, far));
		assertEquals(Arrays.asList(near), kept);
	}
}
