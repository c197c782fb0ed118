/*
 * Base class for migrators: it holds the MigratorBean whose name tags every event reported to
 * MigrationApp, and it builds the target custom jar paths from the destination directory.
 * setMigratorBean must run before any addMigrationEvent call, since each event reads
 * migratorBean.getName().
 */
package com.wm.app.b2b.server.migrate;

public abstract class MigrationBase implements IMigrator {

	protected MigratorBean migratorBean;
	/**
	 * Static, so the paths are computed once and shared by all migrators.
	 */
	protected static String customJarsPath;
	protected static String isCustomJarsPath;

	public String getJDBCAlias() {
		return null;
	}

	@Override
	public MigratorBean getMigratorBean() {
		return migratorBean;
	}

	@Override
	public void setMigratorBean(MigratorBean migratorBean) {
		this.migratorBean = migratorBean;
	}

	protected void addMigrationEvent(String resource, String taskDescription) {
		addMigrationEvent(resource, taskDescription, true /* passed */, null /* message */, null /* exception */);
	}

	protected void addMigrationEvent(String resource, String taskDescription, Throwable ex) {
		// ex must not be null; its message, which may be null, becomes the error text.
		addMigrationEvent(resource, taskDescription, false /* passed */, ex.getMessage(), ex);
	}

	private void addMigrationEvent(String resource, String taskDescription, boolean isSuccess, String errorMessage, Throwable ex) {

		MigrationEvent event = new MigrationEvent(this.migratorBean.getName(), resource, taskDescription, isSuccess, errorMessage, ex);

		MigrationApp.addMigrationEvent(event);
	}

	protected static String[] getMigrationTargetCustomJarPaths() {
		// target ${INS}/lib/jars/custom
		//        ${INS}/../../lib/jars/custom (shared)
		if (customJarsPath == null || isCustomJarsPath == null) {
			// For the destination /opt/is this gives /opt/is/lib/jars/custom and
			// /opt/is/../../lib/jars/custom; later changes to the destination are not picked up
			// because the first values are cached.
			customJarsPath = MigrationApp.getUserFeedbackProvider().getInstallationData().getDestDir() + "/lib/jars/custom";
			isCustomJarsPath = MigrationApp.getUserFeedbackProvider().getInstallationData().getDestDir() + "/../../lib/jars/custom";
		}
		return new String[] { customJarsPath, isCustomJarsPath };
	}
}
