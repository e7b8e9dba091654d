package unnamed

import ru.sytetor.android.realm.AppModule

class RealmFactory {

    /**
     * Создает конфигурацию Realm с заданными миграциями
     *
     * @param migrations множество миграций, передаваемых в конфигурацию Realm
     * @return новую конфигурацию Realm
     */
    fun createConfiguration(migrations: Set<Migration>): io.realm.i0 {
        // Every call starts a new builder. The whole migration set goes to one runner together
        // with AppModule.
        return io.realm.i0.a().g(12L)
            .e(RealmMigrationRunner(migrations))
            .f(AppModule())
            .b()
    }

    /**
     * Создает экземпляр RealmRepository с заданной конфигурацией Realm.
     *
     * @param configuration конфигурация Realm
     * @return новый экземпляр RealmRepository
     */
    fun createRepository(configuration: io.realm.i0): RealmRepository {
        // There is no caching; each call wraps the given configuration in a new repository.
        return RealmRepository(configuration)
    }

    companion object
}
