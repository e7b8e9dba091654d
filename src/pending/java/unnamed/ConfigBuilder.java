/*
 * Collects a context, a Settings4 config, a Tracker and an optional MessageListener, then creates
 * a ManagerImpl returned as a Manager.
 */
package unnamed;

import android.content.Context;

public final class ConfigBuilder {
    private final Context context;
    private final Settings4 config;
    private final Tracker logger;
    private MessageListener listener;

    public ConfigBuilder(Context context, Settings4 config, Tracker logger) {
        this.context = context;
        this.config = config;
        this.logger = logger;
    }

    public Manager build() {
        // Each build call creates a new ManagerImpl from the same stored values.
        ManagerImpl manager = new ManagerImpl(context, config, logger);
        // If setListener was never called, null is passed here.
        manager.setListener(listener);

        return manager;
    }

    public ConfigBuilder setListener(MessageListener listener) {
        this.listener = listener;
        return this;
    }
}
