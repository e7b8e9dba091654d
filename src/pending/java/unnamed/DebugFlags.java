/*
 * Reports whether debug settings are enabled by delegating to DebugSettings.
 */
package unnamed;

public final class DebugFlags {

    public static boolean isEnabled() {
        return DebugSettings.isEnabled();
    }
}
