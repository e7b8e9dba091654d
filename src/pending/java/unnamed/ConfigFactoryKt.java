/*
 * Top-level factory that returns whatever Config.Companion.create produces.
 */
package unnamed;

public final class ConfigFactoryKt {

    public static final Config createConfig() {
        return Config.Companion.create();
    }
}
