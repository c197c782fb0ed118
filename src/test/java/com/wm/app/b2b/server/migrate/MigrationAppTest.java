/*
 * Runs MigrationApp.run end to end with migrators defined as nested classes and a generated
 * migrators file, capturing stdout to check the printed order, report lines and exit status. The
 * nested migrators pass, fail with an event or throw, and NamedProvider checks that the data
 * provider property is honoured.
 */
package com.wm.app.b2b.server.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MigrationAppTest extends WattPropertiesTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Passing and Failing record against getMigrationTargetCustomJarPaths entries 0 and 1, which
	 * the report shows as dest/lib/jars/custom and dest/../../lib/jars/custom.
	 */
	public static class Passing extends MigrationBase {
		@Override
		public void migrate() {
			addMigrationEvent(getMigrationTargetCustomJarPaths()[0], "copy");
		}
	}

	public static class Failing extends MigrationBase {
		@Override
		public void migrate() {
			addMigrationEvent(getMigrationTargetCustomJarPaths()[1], "copy", new IOException("disk full"));
		}
	}

	public static class Throwing extends MigrationBase {
		@Override
		public void migrate() throws MigrationException {
			throw new MigrationException("broken");
		}
	}

	public static class NamedProvider extends DefaultMigratorAppDataProvider {
		@Override
		public String getAppDisplayName() {
			return "Named by the provider";
		}
	}

	/**
	 * For "Passing,Failing" the file holds migrators=Passing,Failing, then
	 * Passing.migratorClass=<this class>$Passing and Passing.description=Passing task, and the
	 * same for Failing, so each name must be a nested class.
	 */
	private int run(String migrators, String... args) throws Exception {
		StringBuilder text = new StringBuilder("migrators=" + migrators + "\n");
		for (String name : migrators.split(",")) {
			text.append(name + ".migratorClass=" + getClass().getName() + "$" + name + "\n");
			text.append(name + ".description=" + name + " task\n");
		}
		File file = folder.newFile();
		Files.write(file.toPath(), text.toString().getBytes("UTF-8"));
		System.setProperty(MigrationConstants.MIGRATORS_FILE, file.getPath());
		PrintStream stdout = System.out;
		// System.out is swapped for the whole run and restored in finally, even when run throws.
		System.setOut(new PrintStream(out, true));
		try {
			return MigrationApp.run(args);
		} finally {
			System.setOut(stdout);
		}
	}

	@Test
	public void runsMigratorsInFileOrderAndReportsTheirEvents() throws Exception {
		String dest = folder.newFolder("dest").getPath();
		assertEquals(1, run("Passing,Failing", "-srcDir", folder.getRoot().getPath(), "-destDir", dest));
		String report = out.toString();
		// Descriptions print in file order, each after a MARKER line.
		assertTrue(report.contains("\nPassing task\n" + MigrationConstants.MARKER + "\nFailing task\n"));
		assertTrue(report.contains("PASSED Passing: " + dest + "/lib/jars/custom - copy\n"));
		assertTrue(report.contains("FAILED Failing: " + dest + "/../../lib/jars/custom - copy (disk full)\n"));
		assertTrue(report.contains("Migration ended: 1 of 2 tasks passed"));
	}

	@Test
	public void dataProviderPropertyReplacesTheDefault() throws Exception {
		System.setProperty(MigrationConstants.MIGRATOR_PRODUCT_DATA_PROVIDER, NamedProvider.class.getName());
		// The display name prints before any migrator runs, so the Throwing failure does not hide
		// it.
		run("Throwing", "-srcDir", folder.getRoot().getPath());
		assertTrue(out.toString().contains("\nNamed by the provider\n"));
	}

	@Test
	public void missingSrcDirRunsNoMigrator() throws Exception {
		assertEquals(1, run("Throwing", "-srcDir", new File(folder.getRoot(), "missing").getPath()));
		// With an invalid source directory no description, and hence no migrator, is printed.
		assertFalse(out.toString().contains("Throwing"));
	}

	@Test
	public void throwingMigratorStopsTheRunUnlessContinueOnError() throws Exception {
		String src = folder.getRoot().getPath();
		// Without continueOnError the second Throwing never runs, leaving 0 of 1; with it both
		// run, giving 0 of 2.
		assertEquals(1, run("Throwing,Throwing", "-srcDir", src));
		assertTrue(out.toString().contains("FAILED Throwing: " + Throwing.class.getName() + " - Throwing task (broken)"));
		assertTrue(out.toString().contains("Migration ended: 0 of 1 tasks passed"));
		out.reset();
		assertEquals(1, run("Throwing,Throwing", "-srcDir", src, "-continueOnError", "true"));
		assertTrue(out.toString().contains("Migration ended: 0 of 2 tasks passed"));
	}
}
