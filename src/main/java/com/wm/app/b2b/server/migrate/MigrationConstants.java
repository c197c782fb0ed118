/*
 * Holds the string keys and defaults shared by the migration code: parameter names, JVM system
 * property names in the watt.migrate and watt.installer.migrate families, and fixed values such as
 * the default destination version.
 */
package com.wm.app.b2b.server.migrate;

public class MigrationConstants
{


	// parameters
	public static final String CMD_CLASS_PARAM = "commandClass";
	public static final String UI_CLASS_PARAM = "uiClass";
	public static final String MIGRATOR_CLASS_PARAM = "migratorClass";
	public static final String MIGRATOR_DESCR_PARAM = "description";
	public static final String MIGRATOR_IS_OPTIONAL_PARAM = "isOptional";
	public static final String SRC_VERSION_PARAM = "srcVersion";
	public static final String DEST_VERSION_PARAM = "destVersion";
	public static final String IS_OVER_INSTALL_PARAM = "isOverInstall";
	
	public static final String MIGRATOR_SELECTED_PARAM = "isSelected";
	public static final String LIST_OF_MIGRATORS_PARAM = "migrators";
	public static final String INSTALLATION_DATA_PARAM = "installationData"; 


	// properties
	public static final String SRC_DIR_PROP = "watt.migrate.srcDir";
	/**
	 * CmdLineProcessor sets these from command-line options, matching option names
	 * case-insensitively: for example, -srcDir sets watt.migrate.srcDir and -overInstall sets
	 * watt.migrate.isOverInstall. An option with no following value is ignored.
	 */
	public static final String SRC_VERSION_PROP = "watt.migrate.srcVersion";
	public static final String DEST_DIR_PROP = "watt.migrate.destDir";
	public static final String DEST_VERSION_PROP = "watt.migrate.destVersion";
	public static final String IS_OVER_INSTALL_PROP = "watt.migrate.isOverInstall";
	public static final String SRC_FILE_PROP = "watt.migrate.srcFile";
	/**
	 * Set from the -cloneDbURL, -cloneDbUser and -cloneDbPassword options.
	 */
	public static final String CLONED_DB_URL = "watt.migrate.cloned.dburl";
	public static final String CLONED_DB_USER = "watt.migrate.cloned.dbuser";
	public static final String CLONED_DB_PASSWORD = "watt.migrate.cloned.dbpswd";
	public static final String OLD_HOSTNAME = "watt.migrate.oldHostname";
	public static final String NEW_HOSTNAME = "watt.migrate.newHostname";
	/**
	 * Set from -installService; LOG_TRACE_ID below is set from -traceId.
	 */
	public static final String INSTALL_AS_SERVICE = "watt.migrate.installAsService";
	public static final String LOG_TRACE_ID = "watt.migrate.traceId";
	
	/**
	 * Installer-side counterparts, read only when the matching watt.migrate property is null; a
	 * non-blank value found here is copied into the watt.migrate property.
	 */
	public static final String INSTALLER_SRC_DIR_PROP = "watt.installer.migrate.srcDir";
	public static final String INSTALLER_DEST_DIR_PROP = "watt.installer.migrate.destDir";
	public static final String INSTALLER_SRC_VERSION_PROP = "watt.installer.migrate.srcVersion";
	public static final String INSTALLER_IS_OVER_INSTALL_PROP = "watt.installer.migrate.isOverInstall";
	
	/**
	 * DefaultMigratorAppDataProvider reads the migrators config file path, the bundle name and the
	 * product name from these.
	 */
	public static final String MIGRATORS_FILE = "watt.migrate.product.migrators.file";
	public static final String MIGRATOR_PRODUCT_BUNDLE = "watt.migrate.product.bundle.name";
	public static final String MIGRATOR_PRODUCT_NAME = "watt.migrate.product.name";
	public static final String MIGRATOR_PRODUCT_DATA_PROVIDER = "watt.migrate.product.dataProvider"; 

	/**
	 * Set from the -silent, -continueOnError and -importFile options respectively.
	 */
	public static final String IS_SILENT_MODE_PROP = "watt.migrate.silent";
	public static final String CONTINUE_ON_ERROR_PROP = "watt.migrate.error.continue";
	public static final String IMPORT_FILE_NAME_PROP = "watt.migrate.import.file";


	// command
	public static final String EXIST_ON_END = "watt.migrate.exit.onEnd";

	// defaults 
	public static final String DEFAULT_DEST_VER = "10.11.0";
	/**
	 * DEFAULT_DEST_VER without its third component.
	 */
	public static final String USER_DEST_VER = "10.11";
	public static final String DEFAULT_CONFIG_FILE = "migrate.dat";

	// general
	public static final String MARKER_STAR = "***********************************************************";
	public static final String MARKER = "-----------------------------------------------------------";
	public static final String CWC_MAPPING_FILES_DIR = "IntegrationServer/bin/migrate/cwc";
	public static final String INTEGRATIONSERVER = "integrationserver";

}
