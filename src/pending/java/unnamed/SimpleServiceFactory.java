/*
 * Dagger factory whose every get builds a new SimpleService, with no caching. The factory itself
 * is a single instance held in a nested class, created when getInstance first loads that class.
 */
package unnamed;

import dagger.internal.Factory;
public final class SimpleServiceFactory implements Factory<SimpleService> {

    public static SimpleServiceFactory getInstance() {
        return SingletonHolder.instance();
    }

    public static SimpleService createSimpleService() {
        return new SimpleService();
    }

    @Override
    public SimpleService get() {
        return createSimpleService();
    }

    private static final class SingletonHolder {
        private static final SimpleServiceFactory INSTANCE = new SimpleServiceFactory();

        static SimpleServiceFactory instance() {
            return INSTANCE;
        }
    }
}
