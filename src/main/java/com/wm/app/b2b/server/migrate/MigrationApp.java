package com.wm.app.b2b.server.migrate;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start. It keeps the run's events in order and its user feedback provider.
 */
public class MigrationApp {

	private static List<MigrationEvent> migrationEvents = new ArrayList<MigrationEvent>();
	private static UserFeedbackProvider userFeedbackProvider;

	public static void addMigrationEvent(MigrationEvent event) {
		migrationEvents.add(event);
	}

	public static UserFeedbackProvider getUserFeedbackProvider() {
		return userFeedbackProvider;
	}
}
