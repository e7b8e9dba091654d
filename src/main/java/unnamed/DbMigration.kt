package unnamed

import io.realm.DynamicRealm

/**
 * One step of the Realm schema: it brings a database from the version before schemaVersion up to
 * schemaVersion. Steps are ordered by that version.
 */
abstract class DbMigration : Comparable<DbMigration> {

    abstract fun getSchemaVersion(): Long

    val fromVersion: Long get() = getSchemaVersion() - 1

    val toVersion: Long get() = getSchemaVersion()

    abstract fun migrate(realm: DynamicRealm)

    override fun compareTo(other: DbMigration): Int = getSchemaVersion().compareTo(other.getSchemaVersion())
}
