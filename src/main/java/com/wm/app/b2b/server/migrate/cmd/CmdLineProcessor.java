package com.wm.app.b2b.server.migrate.cmd;

import java.util.HashMap;
import java.util.Map;

import com.wm.app.b2b.server.migrate.MigrationConstants;

/**
 * Turns "-option value" pairs into a map and into watt.migrate.* system properties, then fills
 * properties still unset from the installer properties.
 */
public class CmdLineProcessor {
	private String[] args;
	private Map<String, String> argsKeyValue;
	
	public String[] getArgs() {
		return args;
	}

	public Map<String, String> getArgsKeyValue() {
		return argsKeyValue;
	}

	/**
	 * args must be non-null, because processArgs reads its length.
	 */
	public CmdLineProcessor(String[] args) {
		this.argsKeyValue = new HashMap<String, String>();
		this.args = args;
		this.processArgs(args);
	}

	private void processArgs(String[] args) {
		int i=0;
		while (i<args.length) {
			// all the arguments need a parameter, we are not handling flags at the moment 
			// if there are no more args after the current one then there is no parameter
			// so the current argument is not valid 
			if (args.length > (i+1)) {
				// put the key, value in the hash map 
 				argsKeyValue.put(args[i], args[i+1]);
 				// Option names match in any letter case, but map keys keep the case as typed. If
 				// an option repeats, the last value wins in both the map and the property.
 				if (args[i].equalsIgnoreCase("-srcDir")) {
 					// SrcDir specified, set the migrate src dir
 					System.setProperty(MigrationConstants.SRC_DIR_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-srcFile")) {
 					// SrcFile specified, set the migrate src file
 					System.setProperty(MigrationConstants.SRC_FILE_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-destDir")) {
 					// DestDir specified, set the migrate dest dir
 					System.setProperty(MigrationConstants.DEST_DIR_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-srcVersion")) {
 					// SrcVersion specified, set the migrate src version
 					System.setProperty(MigrationConstants.SRC_VERSION_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-overInstall")) {
 					// overInstall specified, set the migrate isOverInstall prop
 					System.setProperty(MigrationConstants.IS_OVER_INSTALL_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-silent")) {
 					// Silent value specified, put in the migrate silent mode prop
 					System.setProperty(MigrationConstants.IS_SILENT_MODE_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-importFile")) {
 					// importFile specified, set the migrate import file prop
 					System.setProperty(MigrationConstants.IMPORT_FILE_NAME_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-continueOnError")) {
 					// continueOnError specified
 					System.setProperty(MigrationConstants.CONTINUE_ON_ERROR_PROP, args[i+1]);
 				} else if (args[i].equalsIgnoreCase("-exitOnEnd")) {
 					// exitOnEnd specified
 					System.setProperty(MigrationConstants.EXIST_ON_END, args[i+1]);	
 				} else if (args[i].equalsIgnoreCase("-cloneDbURL")) {
 					// db source url specified
 					System.setProperty(MigrationConstants.CLONED_DB_URL, args[i+1]);	
 				}else if (args[i].equalsIgnoreCase("-cloneDbUser")) {
 					// db source user specified
 					System.setProperty(MigrationConstants.CLONED_DB_USER, args[i+1]);	
 				}else if (args[i].equalsIgnoreCase("-cloneDbPassword")) {
 					// db source password specified
 					System.setProperty(MigrationConstants.CLONED_DB_PASSWORD, args[i+1]);
 				}else if (args[i].equalsIgnoreCase("-installService")) {
 					// install as service specified
 					System.setProperty(MigrationConstants.INSTALL_AS_SERVICE, args[i+1]);
 				}else if (args[i].equalsIgnoreCase("-traceId")) {
 					// trace id to be used in logging
 					System.setProperty(MigrationConstants.LOG_TRACE_ID, args[i+1]);
 				}
				// This skips the value so the next pass starts at the next option. For
				// {"-srcDir","/a","-silent","true"}, i goes 0, 2, 4. One stray word shifts all
				// pairing after it.
				i+=1;
			}
			// A final argument with no value also reaches this step, and it is dropped.
			i+=1;
		}
		// fall back to the installer properties for values not given above
		String srcVersion = System.getProperty(MigrationConstants.SRC_VERSION_PROP);
		// The fallbacks run after all arguments, so command-line values take precedence over
		// installer properties.
		if (srcVersion == null) {
			srcVersion = System.getProperty(MigrationConstants.INSTALLER_SRC_VERSION_PROP);
			if (srcVersion != null && srcVersion.trim().length() != 0) {
				// if specified, set the src version
				System.setProperty(MigrationConstants.SRC_VERSION_PROP, srcVersion);
			}
		}
		// isOverInstall has been specified from one of the migration utilities 
		String overInstall = System.getProperty(MigrationConstants.IS_OVER_INSTALL_PROP);
		if (overInstall == null) {
			overInstall = System.getProperty(MigrationConstants.INSTALLER_IS_OVER_INSTALL_PROP);
			if (overInstall != null && overInstall.trim().length() != 0) {
				// if specified, set Over Install Prop
				System.setProperty(MigrationConstants.IS_OVER_INSTALL_PROP, overInstall);
			}
		}

		// destination directory has been specified from one of the migration utilities 
		String destDir = System.getProperty(MigrationConstants.DEST_DIR_PROP);
		if (destDir == null) {
			destDir = System.getProperty(MigrationConstants.INSTALLER_DEST_DIR_PROP);
			if (destDir != null && destDir.trim().length() != 0) {
				// if specified, set the dest dir
				System.setProperty(MigrationConstants.DEST_DIR_PROP, destDir);
			}
		}

		// source directory has been specified from one of the migration utilities 
		String srcDir = System.getProperty(MigrationConstants.SRC_DIR_PROP);
		// This needs overInstall and destDir resolved above, so keep this block last. If neither
		// over-install property is set, srcDir stays unset here.
		if ((overInstall != null) && (srcDir == null)) {
			boolean isOverInstall = Boolean.valueOf(overInstall);
			// "true" in any letter case uses the destination as the source. Any other value uses
			// the installer source dir.
			if (isOverInstall) {
				// we're in over install mode during installation
				// take the src dir = dest dir
				srcDir = destDir;
			} else {
				srcDir = System.getProperty(MigrationConstants.INSTALLER_SRC_DIR_PROP);
			}
			// A blank or null result is not stored.
			if (srcDir != null && srcDir.trim().length() != 0) {
				// if specified, set the src dir
				System.setProperty(MigrationConstants.SRC_DIR_PROP, srcDir);
			}
		}

	}
	
	
}
