/*
 * Serves a gb2312 page from a local MockWebServer to WebSpider.parseBaiduNews and captures the
 * spider's log with a log4j appender. It checks that each link of the focus-news list is logged,
 * followed by its text and in page order, and that links of other lists are not logged.
 */
package cn.pelvirio.common.example;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.Test;

public class WebSpiderTest {

	@Test
	public void logsTheLinksOfTheNewsList() throws Exception {
		String page = "<html><body><ul class=\"ulist focuslistnews\"><li><a href=\"http://news.local/1\">第一条</a></li>"
				+ "<li><a href=\"http://news.local/2\">第二条</a></li></ul><ul class=\"other\"><li><a href=\"http://news.local/x\">x</a></li></ul></body></html>";
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setHeader("Content-Type", "text/html; charset=gb2312").setBody(new Buffer().write(page.getBytes("gb2312"))));
		server.start();

		String name = WebSpider.class.getName();
		StringWriter log = new StringWriter();
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		Configuration config = context.getConfiguration();
		WriterAppender appender = WriterAppender.newBuilder().setName("spider").setTarget(log)
				.setLayout(PatternLayout.newBuilder().withPattern("%m%n").build()).build();
		appender.start();
		// A non-additive DEBUG config for WebSpider's logger name sends its messages only to the
		// capturing appender, and the %m%n layout puts each logged value on its own line.
		LoggerConfig loggerConfig = new LoggerConfig(name, Level.DEBUG, false);
		loggerConfig.addAppender(appender, null, null);
		config.addLogger(name, loggerConfig);
		context.updateLoggers();
		try {
			WebSpider spider = new WebSpider();
			Field url = WebSpider.class.getDeclaredField("url");
			url.setAccessible(true);
			// Set through reflection so that the spider fetches the mock server's root URL.
			url.set(spider, server.url("/").toString());
			spider.parseBaiduNews();
		} finally {
			// Removing the logger config and updating the loggers returns the shared logging
			// context to its earlier state for later tests.
			config.removeLogger(name);
			context.updateLoggers();
			appender.stop();
			server.shutdown();
		}
		// %n writes the platform line separator, so carriage returns are stripped before the lines
		// are matched.
		String lines = log.toString().replace("\r", "");
		assertTrue(lines, lines.contains("\nhttp://news.local/1\n第一条\nhttp://news.local/2\n第二条\n"));
		assertTrue(lines, !lines.contains("\nhttp://news.local/x\n"));
	}
}
