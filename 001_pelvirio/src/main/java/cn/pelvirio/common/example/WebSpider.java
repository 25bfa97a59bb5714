/*
 * Downloads a fixed news page as a GB2312-decoded string through HttpClientUtil and parses it into
 * a DOM with Jsoup. It then logs the href and text of each link inside lists whose class attribute
 * is exactly "ulist focuslistnews". Nothing is returned or stored, so the output only reaches the
 * debug log.
 */
package cn.pelvirio.common.example;

import cn.pelvirio.common.protocol.HttpClientUtil;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebSpider {
	private static Logger logger = LoggerFactory.getLogger(WebSpider.class);
	private String url = "http://news.baidu.com/";
	
	
	/**
	 * 采集百度新闻
	 * @throws Exception
	 */
	public void parseBaiduNews() throws Exception {
	    
		//第一步,将统一资源定位符内容下载下来
		String pagecontent = HttpClientUtil.httpGetString(url, null, "gb2312");
		logger.debug(pagecontent);
		
		//第二步,将html页面内容文档化,形成DOM树
		Document doc = Jsoup.parse(pagecontent); 
		
		//第三步,Html内容处理
		Element body = doc.body();
		// The attribute selector compares the whole class string, so a list with the same classes
		// in another order, or with one extra class, is not matched.
		Elements ulitems = body.select("ul[class=\"ulist focuslistnews\"]");
		Iterator<Element> ulir = ulitems.iterator();
		while(ulir.hasNext()){
			Element ulitem = ulir.next();
			Elements aitems = ulitem.select("a");
			Iterator<Element> air = aitems.iterator();
			while(air.hasNext()){
				Element aitem = air.next();
				String ahref = aitem.attr("href");
				String atext = aitem.text();
				logger.debug(ahref);
				logger.debug(atext);
			}
		}
		
	}
	public static void main(String[] args) {
		WebSpider webspider = new WebSpider();
		try {
			webspider.parseBaiduNews();
		} catch (Exception ex) {
			// Download or parse errors are printed here instead of ending main with a thrown
			// exception.
			ex.printStackTrace();
		}

	}

}
