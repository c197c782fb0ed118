/*
 * Holds one line of the report: MigrationApp.report counts events whose passed is true and appends
 * errorMessage in parentheses only when it is not null.
 */
package com.wm.app.b2b.server.migrate;

/**
 * The outcome of one migration task, as the run's report shows it.
 */
public class MigrationEvent {

	private String migratorName;
	/**
	 * For a MigrationException thrown from migrate, MigrationApp puts the migrator's class name
	 * here.
	 */
	private String resource;
	private String taskDescription;
	private boolean passed;
	private String errorMessage;
	private Throwable exception;

	public MigrationEvent(String migratorName, String resource, String taskDescription, boolean passed, String errorMessage, Throwable exception) {
		this.migratorName = migratorName;
		this.resource = resource;
		this.taskDescription = taskDescription;
		this.passed = passed;
		this.errorMessage = errorMessage;
		this.exception = exception;
	}

	public String getMigratorName() {
		return migratorName;
	}

	public String getResource() {
		return resource;
	}

	public String getTaskDescription() {
		return taskDescription;
	}

	public boolean isPassed() {
		return passed;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
