/*
 * Copies source .jar files into the first target custom jar path, adding one passed or failed
 * event per jar.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.wm.app.b2b.server.migrate.MigrationApp;
import com.wm.app.b2b.server.migrate.MigrationBase;
import com.wm.app.b2b.server.migrate.MigrationException;

/**
 * Example migrator: copies each .jar from <srcDir>/lib/jars/custom into the destination's custom
 * jars folder.
 */
public class CustomJarMigrator extends MigrationBase {

	@Override
	public void migrate() throws MigrationException {
		String srcDir = MigrationApp.getUserFeedbackProvider().getInstallationData().getSrcDir();
		File[] jars = new File(srcDir, "lib/jars/custom").listFiles((dir, name) -> name.endsWith(".jar"));
		// listFiles returns null when the folder is missing or unreadable; the run then gets no
		// event from this migrator.
		if (jars == null) {
			return;
		}
		File target = new File(getMigrationTargetCustomJarPaths()[0]);
		target.mkdirs();
		for (File jar : jars) {
			try {
				// An existing jar of the same name is overwritten; a failed copy is recorded and
				// the loop goes on with the next jar.
				Files.copy(jar.toPath(), new File(target, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				addMigrationEvent(jar.getName(), "Copy custom jar");
			} catch (IOException ex) {
				addMigrationEvent(jar.getName(), "Copy custom jar", ex);
			}
		}
	}
}
