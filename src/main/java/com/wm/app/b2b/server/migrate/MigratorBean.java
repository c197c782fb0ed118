/*
 * MigrationApp builds one per listed migrator from its name and the <name>.description property,
 * and sets it on the migrator before calling migrate.
 */
package com.wm.app.b2b.server.migrate;

/**
 * A migrator's name and its description from the migrators file.
 */
public class MigratorBean {

	private String name;
	private String description;

	public MigratorBean(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
