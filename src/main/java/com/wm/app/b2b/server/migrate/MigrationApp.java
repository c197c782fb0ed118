/*
 * Parses the command line, loads the data provider, validates the source directory and prints a
 * header, then creates and runs each migrator named in the migrators list, in list order.
 * Migrators add to one static event list, and report turns that list into the exit status.
 * getUserFeedbackProvider returns null until run has validated the source directory.
 */
package com.wm.app.b2b.server.migrate;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.wm.app.b2b.server.migrate.cmd.CmdLineProcessor;

/**
 * The program's start. It runs the product's migrators in the order of the migrators file, keeps
 * their events in order and reports them.
 */
public class MigrationApp {

	/**
	 * Shared by every migrator of the run; run replaces it at its start, so a second run in the
	 * same JVM, as the tests make, counts only its own events.
	 */
	private static List<MigrationEvent> migrationEvents = new ArrayList<MigrationEvent>();
	private static UserFeedbackProvider userFeedbackProvider;

	public static void main(String[] args) throws Exception {
		System.exit(run(args));
	}

	/**
	 * Runs a migration and returns the exit status: 0 when no task failed, else 1.
	 */
	static int run(String[] args) throws Exception {
		migrationEvents = new ArrayList<MigrationEvent>();
		// Only the constructor's side effect is used: it writes the parsed options into the system
		// properties that the provider reads.
		new CmdLineProcessor(args);
		String providerClass = System.getProperty(MigrationConstants.MIGRATOR_PRODUCT_DATA_PROVIDER, DefaultMigratorAppDataProvider.class.getName());
		IMigratorAppDataProvider provider = (IMigratorAppDataProvider) Class.forName(providerClass).getDeclaredConstructor().newInstance();
		Properties migrators = new Properties();
		try {
			String srcDir = provider.getSrcDir();
			if (!provider.isValidProductSrcDir(srcDir)) {
				throw new MigrationException("Source directory not found: " + srcDir);
			}
			InstallationData data = new InstallationData(srcDir, provider.getVersion(srcDir), provider.getDestDir(), provider.getDestVersion());
			userFeedbackProvider = new UserFeedbackProvider(data);
			System.out.println(MigrationConstants.MARKER_STAR);
			System.out.println(provider.getAppDisplayName());
			System.out.println("Source: " + data.getSrcDir() + " (" + data.getSrcVersion() + ")");
			System.out.println("Destination: " + data.getDestDir() + " (" + data.getDestVersion() + ")");
			System.out.println(MigrationConstants.MARKER_STAR);
			try (InputStream in = provider.getMigratorsConfig()) {
				migrators.load(in);
			}
		} catch (MigrationException ex) {
			System.err.println("Migration failed: " + ex.getMessage());
			return 1;
		}
		// Boolean.getBoolean is true only when the property equals "true" in any case, so
		// "-continueOnError true" turns it on.
		boolean continueOnError = Boolean.getBoolean(MigrationConstants.CONTINUE_ON_ERROR_PROP);
		for (String name : migrators.getProperty(MigrationConstants.LIST_OF_MIGRATORS_PARAM).split(",")) {
			name = name.trim();
			String migratorClass = migrators.getProperty(name + "." + MigrationConstants.MIGRATOR_CLASS_PARAM);
			String description = migrators.getProperty(name + "." + MigrationConstants.MIGRATOR_DESCR_PARAM);
			IMigrator migrator = (IMigrator) Class.forName(migratorClass).getDeclaredConstructor().newInstance();
			migrator.setMigratorBean(new MigratorBean(name, description));
			System.out.println(MigrationConstants.MARKER);
			System.out.println(description);
			try {
				migrator.migrate();
			} catch (MigrationException ex) {
				// The class name stands as the resource; events the migrator added before throwing
				// stay in the list, so one migrator can add several events.
				addMigrationEvent(new MigrationEvent(name, migratorClass, description, false, ex.getMessage(), ex));
				if (!continueOnError) {
					// Breaking skips every later migrator but the report still runs, so two
					// Throwing migrators give "0 of 1 tasks passed".
					break;
				}
			}
		}
		return report();
	}

	private static int report() {
		int passed = 0;
		System.out.println(MigrationConstants.MARKER_STAR);
		for (MigrationEvent event : migrationEvents) {
			if (event.isPassed()) {
				passed++;
			}
			System.out.println((event.isPassed() ? "PASSED " : "FAILED ") + event.getMigratorName() + ": " + event.getResource() + " - " + event.getTaskDescription()
					+ (event.getErrorMessage() == null ? "" : " (" + event.getErrorMessage() + ")"));
		}
		System.out.println("Migration ended: " + passed + " of " + migrationEvents.size() + " tasks passed");
		// Exit 0 needs every event passed, which also holds when no migrator added any event; 1 of
		// 2 passed gives 1.
		return passed == migrationEvents.size() ? 0 : 1;
	}

	public static void addMigrationEvent(MigrationEvent event) {
		migrationEvents.add(event);
	}

	public static UserFeedbackProvider getUserFeedbackProvider() {
		return userFeedbackProvider;
	}
}
