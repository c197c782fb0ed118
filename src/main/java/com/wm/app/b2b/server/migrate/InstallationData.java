/*
 * MigrationApp builds one after validating the source directory and stores it in
 * UserFeedbackProvider, where migrators read it; the fields are set only by the constructor and
 * have no setters.
 */
package com.wm.app.b2b.server.migrate;

/**
 * The source and destination installations of a migration run.
 */
public class InstallationData {

	private String srcDir;
	private String srcVersion;
	private String destDir;
	private String destVersion;

	public InstallationData(String srcDir, String srcVersion, String destDir, String destVersion) {
		this.srcDir = srcDir;
		this.srcVersion = srcVersion;
		this.destDir = destDir;
		this.destVersion = destVersion;
	}

	public String getSrcDir() {
		return srcDir;
	}

	public String getSrcVersion() {
		return srcVersion;
	}

	public String getDestDir() {
		return destDir;
	}

	public String getDestVersion() {
		return destVersion;
	}
}
