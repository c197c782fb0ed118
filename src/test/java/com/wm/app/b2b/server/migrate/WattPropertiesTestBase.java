/*
 * JUnit runs clearWattProperties after each test of every subclass, and CmdLineProcessorTest also
 * calls it between cases inside one test.
 */
package com.wm.app.b2b.server.migrate;

import org.junit.After;

/**
 * Clears the watt.* system properties a test set, because they are global to the JVM.
 */
public abstract class WattPropertiesTestBase {

	@After
	public void clearWattProperties() {
		for (String key : System.getProperties().stringPropertyNames()) {
			if (key.startsWith("watt.")) {
				System.clearProperty(key);
			}
		}
	}
}
