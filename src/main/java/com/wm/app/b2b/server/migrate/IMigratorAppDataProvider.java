/*
 * MigrationApp instantiates the class named by a system property, defaulting to
 * DefaultMigratorAppDataProvider, and reads the source directory, versions and migrators stream
 * from it before any migrator runs.
 */
package com.wm.app.b2b.server.migrate;

import java.io.InputStream;

/**
 * Gives a migration run the product's name, its migrators config and its installation data.
 */
public interface IMigratorAppDataProvider {

	String getAppName();

	String getAppDisplayName();

	String getResourceBundleName();

	InputStream getMigratorsConfig() throws MigrationException;

	boolean isOverInstall();

	String getSrcDir();

	boolean isValidProductSrcDir(String srcDir);

	String getVersion(String sourceDir);

	String getDestVersion();

	String getDestDir();

}
