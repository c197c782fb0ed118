/*
 * Checks how DefaultMigratorAppDataProvider answers from system properties: values set by
 * CmdLineProcessor, non-blank installer fallbacks, case-insensitive over-install, an existing
 * source directory, the migrators file and a fixed destination version. The base class clears the
 * properties each test sets, and JUnit's fresh instance per test gives each test a new provider
 * and temporary folder.
 */
package com.wm.app.b2b.server.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.wm.app.b2b.server.migrate.cmd.CmdLineProcessor;

public class DefaultMigratorAppDataProviderTest extends WattPropertiesTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DefaultMigratorAppDataProvider provider = new DefaultMigratorAppDataProvider();

	@Test
	public void answersFromCommandLineProperties() {
		System.setProperty(MigrationConstants.MIGRATOR_PRODUCT_NAME, "Product");
		// The provider's answers come from the system properties this constructor sets.
		new CmdLineProcessor(new String[] { "-srcDir", "/src", "-srcVersion", "9.0", "-destDir", "/dest", "-overInstall", "True" });
		assertEquals("Product", provider.getAppDisplayName());
		assertEquals("/src", provider.getSrcDir());
		assertEquals("9.0", provider.getVersion("/src"));
		assertEquals("/dest", provider.getDestDir());
		assertTrue(provider.isOverInstall());
	}

	@Test
	public void fallbacksCopyOnlyNonBlankInstallerValues() {
		System.setProperty(MigrationConstants.INSTALLER_SRC_DIR_PROP, "/installer/src");
		// A blank installer value is not copied into DEST_DIR_PROP, yet getDestDir still returns
		// it as is.
		System.setProperty(MigrationConstants.INSTALLER_DEST_DIR_PROP, " ");
		assertEquals("/installer/src", provider.getSrcDir());
		assertEquals("/installer/src", System.getProperty(MigrationConstants.SRC_DIR_PROP));
		assertEquals(" ", provider.getDestDir());
		assertNull(System.getProperty(MigrationConstants.DEST_DIR_PROP));
	}

	@Test
	public void overInstallIsTrueOnlyForTrue() {
		// Only "true", in any case, counts: "yes" is false, while "tRUE" in IS_OVER_INSTALL_PROP
		// is true even with the installer value still set.
		System.setProperty(MigrationConstants.INSTALLER_IS_OVER_INSTALL_PROP, "yes");
		assertFalse(provider.isOverInstall());
		System.setProperty(MigrationConstants.IS_OVER_INSTALL_PROP, "tRUE");
		assertTrue(provider.isOverInstall());
	}

	@Test
	public void validSrcDirMustExist() throws Exception {
		// Null, empty and nonexistent paths are all rejected; only the existing temporary folder
		// passes.
		assertFalse(provider.isValidProductSrcDir(null));
		assertFalse(provider.isValidProductSrcDir(""));
		assertFalse(provider.isValidProductSrcDir(new File(folder.getRoot(), "missing").getPath()));
		assertTrue(provider.isValidProductSrcDir(folder.getRoot().getPath()));
	}

	@Test
	public void migratorsConfigOpensTheNamedFile() throws Exception {
		File file = folder.newFile("migrators.properties");
		Files.write(file.toPath(), "migrators=a".getBytes("UTF-8"));
		System.setProperty(MigrationConstants.MIGRATORS_FILE, file.getPath());
		try (InputStream in = provider.getMigratorsConfig()) {
			// Reading the first byte, 'm' of "migrators=a", shows the stream comes from the named
			// file.
			assertEquals('m', in.read());
		}
	}

	@Test(expected = MigrationException.class)
	public void missingMigratorsFileFails() throws Exception {
		// A missing migrators file surfaces as MigrationException, which MigrationApp turns into
		// exit status 1.
		System.setProperty(MigrationConstants.MIGRATORS_FILE, new File(folder.getRoot(), "missing").getPath());
		provider.getMigratorsConfig();
	}

	@Test
	public void destVersionIsAlwaysTheDefault() {
		// The DEST_VERSION_PROP value set here is ignored.
		System.setProperty(MigrationConstants.DEST_VERSION_PROP, "1.0");
		assertEquals(MigrationConstants.DEFAULT_DEST_VER, provider.getDestVersion());
	}
}
