/*
 * Interface that exposes a code and a FontWeight, with getInfo defaulting to RealTimeClock's
 * default value and an empty Companion singleton.
 */
package unnamed;

public interface ScreenInfo {

    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {

        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    interface Marker {
    }

    default int getInfo() {
        return RealTimeClock.Companion.getDefault();
    }

    int getCode();

    FontWeight getSettings();
}
