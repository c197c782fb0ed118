/*
 * Checks how the CmdLineProcessor constructor parses "-name value" pairs: all pairs go into its
 * map, known names also become system properties, and installer properties fill in what the
 * command line leaves unset.
 */
package com.wm.app.b2b.server.migrate.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.wm.app.b2b.server.migrate.MigrationConstants;
import com.wm.app.b2b.server.migrate.WattPropertiesTestBase;

public class CmdLineProcessorTest extends WattPropertiesTestBase {

	@Test
	public void pairsLandInMapAndProperties() {
		// Every pair reaches the map; -srcDir and -continueOnError also reach their properties.
		CmdLineProcessor processor = new CmdLineProcessor(new String[] { "-srcDir", "/a", "-continueOnError", "true", "-custom", "x" });
		assertEquals("/a", processor.getArgsKeyValue().get("-srcDir"));
		assertEquals("x", processor.getArgsKeyValue().get("-custom"));
		assertEquals("/a", System.getProperty(MigrationConstants.SRC_DIR_PROP));
		assertEquals("true", System.getProperty(MigrationConstants.CONTINUE_ON_ERROR_PROP));
	}

	@Test
	public void namesMatchInAnyCaseLastRepeatWinsAndLoneFinalOptionIsDropped() {
		// -SRCDIR and -srcdir both set SRC_DIR_PROP, so the later "/b" wins, while the map keeps
		// each spelling as its own key; the trailing -destDir has no value and is dropped from
		// both.
		CmdLineProcessor processor = new CmdLineProcessor(new String[] { "-SRCDIR", "/a", "-srcdir", "/b", "-destDir" });
		assertEquals("/b", System.getProperty(MigrationConstants.SRC_DIR_PROP));
		assertEquals("/a", processor.getArgsKeyValue().get("-SRCDIR"));
		assertFalse(processor.getArgsKeyValue().containsKey("-destDir"));
		assertNull(System.getProperty(MigrationConstants.DEST_DIR_PROP));
	}

	@Test
	public void installerFallbacks() {
		// A blank installer version is not copied, and the command-line destDir wins over the
		// installer one.
		System.setProperty(MigrationConstants.INSTALLER_SRC_VERSION_PROP, " ");
		System.setProperty(MigrationConstants.INSTALLER_DEST_DIR_PROP, "/installer/dest");
		new CmdLineProcessor(new String[] { "-destDir", "/cmd/dest" });
		assertNull(System.getProperty(MigrationConstants.SRC_VERSION_PROP));
		assertEquals("/cmd/dest", System.getProperty(MigrationConstants.DEST_DIR_PROP));
	}

	@Test
	public void overInstallChoosesSrcDir() {
		System.setProperty(MigrationConstants.INSTALLER_SRC_DIR_PROP, "/installer/src");
		// With -overInstall TRUE the source directory becomes the destination, ignoring the
		// installer source.
		new CmdLineProcessor(new String[] { "-destDir", "/dest", "-overInstall", "TRUE" });
		assertEquals("/dest", System.getProperty(MigrationConstants.SRC_DIR_PROP));
		// The properties persist across cases, so each case starts cleared.
		clearWattProperties();

		System.setProperty(MigrationConstants.INSTALLER_SRC_DIR_PROP, "/installer/src");
		System.setProperty(MigrationConstants.INSTALLER_IS_OVER_INSTALL_PROP, "no");
		new CmdLineProcessor(new String[] { "-destDir", "/dest" });
		// An installer over-install of "no" lets the installer source directory through.
		assertEquals("/installer/src", System.getProperty(MigrationConstants.SRC_DIR_PROP));
		clearWattProperties();

		System.setProperty(MigrationConstants.INSTALLER_SRC_DIR_PROP, "/installer/src");
		new CmdLineProcessor(new String[] { "-destDir", "/dest" });
		// With no over-install property at all, the installer source directory is not copied.
		assertNull(System.getProperty(MigrationConstants.SRC_DIR_PROP));
	}
}
