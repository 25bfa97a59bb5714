/*
 * Checks that LoggerUtil.setLoggerLevel takes a level name and sets the log4j root logger to it,
 * restoring the previous level by name afterwards.
 */
package cn.pelvirio.common.logger;

import static org.junit.Assert.assertEquals;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.junit.Test;

public class LoggerUtilTest {

	@Test
	public void setLoggerLevelChangesRootLevel() {
		Level before = LogManager.getRootLogger().getLevel();
		try {
			LoggerUtil.setLoggerLevel("DEBUG");
			assertEquals(Level.DEBUG, LogManager.getRootLogger().getLevel());
		} finally {
			LoggerUtil.setLoggerLevel(before.name());
		}
	}
}
