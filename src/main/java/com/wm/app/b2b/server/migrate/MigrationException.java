/*
 * Checked failure of a migration step; MigrationApp prints its message and the run ends with exit
 * status 1.
 */
package com.wm.app.b2b.server.migrate;

public class MigrationException extends Exception {

	private static final long serialVersionUID = 1L;

	public MigrationException(String message) {
		super(message);
	}

	public MigrationException(Throwable cause) {
		super(cause);
	}
}
