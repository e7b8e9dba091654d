/*
 * Dagger factory that hands out a new SchemaVersionTwoMigration on every get or create call; the
 * factory itself is a single instance created when SingletonHolder is first used.
 */
package unnamed;

import dagger.internal.Factory;
public final class SchemaVersionTwoMigrationFactory implements Factory<SchemaVersionTwoMigration> {

    public static SchemaVersionTwoMigrationFactory getInstance() {
        return SchemaVersionTwoMigrationFactory.SingletonHolder.getInstance();
    }

    public static SchemaVersionTwoMigration create() {
        return new SchemaVersionTwoMigration();
    }

    @Override
    public SchemaVersionTwoMigration get() {
        return create();
    }

    /**
     * Holder class whose INSTANCE is built on the first getInstance call.
     */
    private static final class SingletonHolder {
        static SchemaVersionTwoMigrationFactory getInstance() {
            return INSTANCE;
        }

        private static final SchemaVersionTwoMigrationFactory INSTANCE = new SchemaVersionTwoMigrationFactory();
    }
}
