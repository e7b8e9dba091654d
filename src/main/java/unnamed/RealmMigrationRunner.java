/*
 * Applies DbMigration steps to a Realm when its schema version changes. The steps live in a
 * TreeSet ordered by DbMigration's own comparison. migrate drops the steps already reached and
 * refuses to start if the first remaining step begins above the stored version. It then runs the
 * rest in set order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class RealmMigrationRunner
implements RealmMigration {

  private final TreeSet<DbMigration> migrations;

  public RealmMigrationRunner(Set<? extends DbMigration> migrations) {
    Intrinsics.checkNotNullParameter(migrations, "migrations");
    this.migrations = new TreeSet<>(migrations);
  }

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    Intrinsics.checkNotNullParameter(realm, "realm");

    // only migrations that lead past the current version
    List<DbMigration> toMigrate = new ArrayList<>();
    for (DbMigration migration : this.migrations) {
      // A step ending at or below oldVersion is already done: with 1→2, 2→3, 3→4 and oldVersion 2,
      // only 2→3 and 3→4 remain.
      if (migration.getToVersion() <= oldVersion) continue;
      toMigrate.add(migration);
    }

    // Only the first remaining step is checked, so a gap between later steps is not detected here.
    if (!toMigrate.isEmpty() && oldVersion < toMigrate.get(0).getFromVersion()) {
      String message = "Realm version '" + oldVersion + "' is to old and there are no migrations";

      throw new RealmMigrationNeededException("", message);
    }
    for (DbMigration migration : toMigrate) {
      long fromVersion = migration.getFromVersion();
      long toVersion = migration.getToVersion();

      String message = "Applying migration from " + fromVersion + "" + toVersion;

      Timber.tag("[Realm]").d(message);
      migration.migrate(realm);
    }
    Timber.tag("[Realm]").d("Migration is complete");
  }
}
