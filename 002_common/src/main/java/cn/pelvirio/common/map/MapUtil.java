/*
 * Geographic helpers: one computes the great-circle distance in metres between two
 * longitude/latitude points, and the other keeps only the objects within a radius of a point,
 * reading their lng and lat bean properties through reflection.
 */
package cn.pelvirio.common.map;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MapUtil {
	private static Logger logger = LoggerFactory.getLogger(MapUtil.class);
	/**
	 * 计算2个经纬度坐标距离，单位为米
	 * @param lng1
	 * @param lat1
	 * @param lng2
	 * @param lat2
	 * @return
	 */
	public static double getDistance(double lng1,double lat1, double lng2, double lat2)   
	{   
		double EARTH_RADIUS = 6378137.0;
	    double radLat1 = (lat1 * Math.PI / 180.0);   
	    double radLat2 = (lat2 * Math.PI / 180.0);   
	    double a = radLat1 - radLat2;   
	    double b = (lng1 * Math.PI / 180.0) - (lng2* Math.PI / 180.0);   
	    // This is the haversine formula on a sphere of equatorial radius. For example, two points
	    // one degree of latitude apart on one meridian give a = 0.017453 rad and s = a, which is
	    // about 111319 m.
	    double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)   
	     + Math.cos(radLat1) * Math.cos(radLat2)   
	     * Math.pow(Math.sin(b / 2), 2)));   
	    s = s * EARTH_RADIUS;   
	    
	    
	    return s;   
	}  
	
	public static <T> List<T> filterLocation(double lng, double lat,double distance,List<T> data){ 
		List<T> retdata=new ArrayList<T>();
		
		String lngcode="lng";
		String latcode="lat";
		
		try{
			if(data.size()==0){
				return retdata;
			}
			// The getters are looked up once, from the first element's class, and reused for every
			// element; they must return double values.
			PropertyDescriptor lngpd = new PropertyDescriptor(lngcode, data.get(0).getClass());
			Method lngmethod = lngpd.getReadMethod();
			PropertyDescriptor latpd = new PropertyDescriptor(latcode, data.get(0).getClass());
			Method latmethod = latpd.getReadMethod();
			
			for(T obj:data){         
			    double lngval = (double) lngmethod.invoke(obj); 
			    double latval = (double) latmethod.invoke(obj); 
			    double d=getDistance(lng,lat,lngval,latval);
			    // The check is inclusive, so an object exactly distance metres away is kept.
			    if(d<=distance){
			    	retdata.add(obj);
			    }
			}
		}catch(Exception e){
			logger.error("过滤位置对象异常",e);
		}
	    return retdata;   
	}  
}
