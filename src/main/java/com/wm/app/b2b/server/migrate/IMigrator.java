/*
 * A MigrationException from migrate is reported as failed and stops later migrators unless
 * continue-on-error is set.
 */
package com.wm.app.b2b.server.migrate;

/**
 * One step of a migration run. MigrationApp sets its bean, then calls migrate().
 */
public interface IMigrator {

	MigratorBean getMigratorBean();

	void setMigratorBean(MigratorBean migratorBean);

	void migrate() throws MigrationException;

}
