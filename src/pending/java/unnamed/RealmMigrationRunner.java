package unnamed;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class RealmMigrationRunner
implements RealmSchemaMigration {

  private final TreeSet<VersionMigration> migrations;

  public RealmMigrationRunner(Set<? extends VersionMigration> migrations) {
    Intrinsics.f(migrations, "migrations");
    this.migrations = new TreeSet<>(migrations);
  }

  @Override
  public void migrate(m realm, long oldVersion, long newVersion) {
    Intrinsics.f(realm, "realm");

    // only migrations that lead past the current version
    List<VersionMigration> toMigrate = new ArrayList<>();
    for (VersionMigration migration : this.migrations) {
      if (migration.getToVersion() <= oldVersion) continue;
      toMigrate.add(migration);
    }

    if (!toMigrate.isEmpty() && oldVersion < toMigrate.get(0).getFromVersion()) {
      String message = "Realm version '" + oldVersion + "' is to old and there are no migrations";

      throw new RealmMigrationNeededException("", message);
    }
    for (VersionMigration migration : toMigrate) {
      long fromVersion = migration.getFromVersion();
      long toVersion = migration.getToVersion();

      String message = "Applying migration from " + fromVersion + "" + toVersion;

      Logger.Companion.tag("[Realm]").log(message);
      migration.migrate(realm);
    }
    Logger.Companion.tag("[Realm]").log("Migration is complete");
  }
}
