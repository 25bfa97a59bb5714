/*
 * Switches every configured Log4j 2 logger, and the root logger, to one level at runtime;
 * updateLoggers runs last so that loggers already in use pick up the changed configs.
 */
package cn.pelvirio.common.logger;

import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.LoggerConfig;

public class LoggerUtil {
	public static void setLoggerLevel(String levelName){
		Level level=Level.valueOf(levelName);
		LoggerContext loggerContext = (LoggerContext) LogManager.getContext(false);
		Map<String, LoggerConfig> configmap=loggerContext.getConfiguration().getLoggers();
		for(Map.Entry<String, LoggerConfig> entry:configmap.entrySet()){
			entry.getValue().setLevel(level);
		}
		loggerContext.getConfiguration().getRootLogger().setLevel(level);
		loggerContext.updateLoggers();
	}
}
