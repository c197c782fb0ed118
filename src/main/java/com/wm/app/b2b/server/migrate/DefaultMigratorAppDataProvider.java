/*
 * Supplies migration settings from JVM system properties. The over-install, source directory,
 * source version and destination directory getters read a watt.migrate.* property and, only when
 * it is null, fall back to the installer's property. A non-blank fallback value is copied into the
 * watt.migrate.* property, so later reads find it directly. The destination version is a fixed
 * constant rather than a property.
 */
package com.wm.app.b2b.server.migrate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DefaultMigratorAppDataProvider implements IMigratorAppDataProvider {

	@Override
	public String getAppName() {
		return System.getProperty(MigrationConstants.MIGRATOR_PRODUCT_NAME);
	}

	@Override
	public String getAppDisplayName() {
		// Reads the same property as getAppName, so both names are always equal.
		return System.getProperty(MigrationConstants.MIGRATOR_PRODUCT_NAME);
	}

	@Override
	public String getResourceBundleName() {
		return System.getProperty(MigrationConstants.MIGRATOR_PRODUCT_BUNDLE);
	}

	@Override
	public InputStream getMigratorsConfig() throws MigrationException {
		String migratorsFile = System.getProperty(MigrationConstants.MIGRATORS_FILE);
		try {
			// A missing or unreadable file raises FileNotFoundException, which is wrapped as
			// MigrationException; the caller must close the returned stream.
			return new FileInputStream(new File(migratorsFile));
		} catch (IOException ex) {
			throw new MigrationException(ex);
		}
	}

	@Override
	public boolean isOverInstall() {
		String overInstall = System.getProperty(MigrationConstants.IS_OVER_INSTALL_PROP);
		// fall back to the installer's over install property
		if (overInstall == null) {
			overInstall = System.getProperty(MigrationConstants.INSTALLER_IS_OVER_INSTALL_PROP);
			// A blank installer value is not copied, so each call reads the installer property
			// again.
			if (overInstall != null && overInstall.trim().length() != 0) {
				System.setProperty(MigrationConstants.IS_OVER_INSTALL_PROP, overInstall);
			}
		}
		// True only for "true" in any letter case; null, blank or other text such as "yes" gives
		// false.
		return Boolean.valueOf(overInstall);
	}

	@Override
	public String getSrcDir() {
		String srcDir = System.getProperty(MigrationConstants.SRC_DIR_PROP);
		// An empty string in the primary property is not null, so it is returned as is without the
		// fallback.
		if (srcDir == null) {
			srcDir = System.getProperty(MigrationConstants.INSTALLER_SRC_DIR_PROP);
			if (srcDir != null && srcDir.trim().length() != 0) {
				// if specified, set the src dir
				System.setProperty(MigrationConstants.SRC_DIR_PROP, srcDir);
			}
		}
		return srcDir;
	}

	@Override
	public boolean isValidProductSrcDir(String srcDir) {
		boolean isValid = false;
		// Null or empty gives false; any existing file or directory counts as valid.
		if (srcDir != null && !srcDir.isEmpty()) {
			File srcFolder = new File(srcDir);
			isValid = srcFolder.exists();
		}
		return isValid;
	}

	@Override
	public String getVersion(String sourceDir) {

		// The sourceDir argument is ignored; the version comes only from properties and is null if
		// neither is set.
		String srcVersion = System.getProperty(MigrationConstants.SRC_VERSION_PROP);
		if (srcVersion == null) {
			srcVersion = System.getProperty(MigrationConstants.INSTALLER_SRC_VERSION_PROP);
			if (srcVersion != null && srcVersion.trim().length() != 0) {
				// if specified, set the src version
				System.setProperty(MigrationConstants.SRC_VERSION_PROP, srcVersion);
			}
		}
		return srcVersion;
	}

	@Override
	public String getDestVersion() {
		return MigrationConstants.DEFAULT_DEST_VER;
	}

	@Override
	public String getDestDir() {
		String destDir = System.getProperty(MigrationConstants.DEST_DIR_PROP);
		if (destDir == null) {
			destDir = System.getProperty(MigrationConstants.INSTALLER_DEST_DIR_PROP);
			if (destDir != null && destDir.trim().length() != 0) {
				// if specified, set the dest dir
				System.setProperty(MigrationConstants.DEST_DIR_PROP, destDir);
			}
		}
		return destDir;

	}

}
