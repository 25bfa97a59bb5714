/*
 * Downloads a fixed news page decoded as GB2312, parses it with jsoup, and logs the link target
 * and text of each anchor inside lists whose class attribute is exactly the two focus-list
 * classes; main runs this once and prints any failure.
 */
package cn.pelvirio.common.example;

import cn.pelvirio.common.protocol.HttpClientResponse;
import cn.pelvirio.common.protocol.HttpClientUtil;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebSpider
{
    private static Logger logger = LoggerFactory.getLogger(WebSpider.class);
    private String url = "http://news.baidu.com/";

    public void parseBaiduNews() throws Exception
    {
        //首先根据URL获取网络请求结果信息
        HttpClientResponse httpresponse = HttpClientUtil.httpGetString(url, null, "gb2312");
        String pagecontent = httpresponse.getBody();
        logger.debug(pagecontent);

        //解析HTML元素
        Document doc = Jsoup.parse(pagecontent);
        Element body = doc.body();
        // The attribute selector compares the whole class string, so a list with the same classes
        // in another order, or with an extra class, is not matched.
        Elements ulitems = body.select("ul[class=\"ulist focuslistnews\"]");
        for (Iterator<Element> ulir = ulitems.iterator(); ulir.hasNext();)
        {
            Element ulitem = ulir.next();
            Elements aitems = ulitem.select("a");
            for (Iterator<Element> air = aitems.iterator(); air.hasNext();)
            {
                Element aitem = air.next();
                String ahref = aitem.attr("href");
                String atext = aitem.text();
                // Output goes only to debug logging; nothing is returned or stored.
                logger.debug(ahref);
                logger.debug(atext);
            }
        }
    }

    public static void main(String[] args)
    {
        WebSpider webspider = new WebSpider();
        try
        {
            webspider.parseBaiduNews();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
