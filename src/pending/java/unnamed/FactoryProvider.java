/*
 * A Dagger factory that builds a new ProvidedInstance on every get call, while the factory itself
 * is one lazily created instance held in a nested class and returned by getInstance.
 */
package unnamed;

import dagger.internal.Factory;
public final class FactoryProvider implements Factory<ProvidedInstance> {

    private static final class InstanceHolder {
        static FactoryProvider getInstance() {
            return INSTANCE;
        }

        private static final FactoryProvider INSTANCE = new FactoryProvider();
    }

    public static FactoryProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ProvidedInstance create() {
        return new ProvidedInstance();
    }

    @Override
    public ProvidedInstance get() {
        return create();
    }
}
