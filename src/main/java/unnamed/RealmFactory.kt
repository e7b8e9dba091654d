package unnamed

import io.realm.RealmConfiguration
import ru.sytetor.android.realm.AppModule

class RealmFactory {

    /**
     * Создает конфигурацию Realm с заданными миграциями
     *
     * @param migrations множество миграций, передаваемых в конфигурацию Realm
     * @return новую конфигурацию Realm
     */
    fun createConfiguration(migrations: Set<DbMigration>): RealmConfiguration {
        // Every call starts a new builder. The whole migration set goes to one runner together
        // with AppModule.
        return RealmConfiguration.Builder().schemaVersion(12L)
            .migration(RealmMigrationRunner(migrations))
            .modules(AppModule())
            .build()
    }

    /**
     * Создает экземпляр RealmRepository с заданной конфигурацией Realm.
     *
     * @param configuration конфигурация Realm
     * @return новый экземпляр RealmRepository
     */
    fun createRepository(configuration: RealmConfiguration): RealmRepository {
        // There is no caching; each call wraps the given configuration in a new repository.
        return RealmRepository(configuration)
    }

    companion object
}
