/*
 * MigrationApp creates one per run after the source directory is validated and exposes it
 * statically, so migrators reach the installation data from migrate.
 */
package com.wm.app.b2b.server.migrate;

/**
 * The side of a migration run that faces the user. It holds the run's installation data.
 */
public class UserFeedbackProvider {

	private InstallationData installationData;

	public UserFeedbackProvider(InstallationData installationData) {
		this.installationData = installationData;
	}

	public InstallationData getInstallationData() {
		return installationData;
	}
}
