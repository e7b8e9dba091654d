/*
 * An MviViewModel whose no-argument constructor supplies a fixed initial ConfigEntryState.
 */
package unnamed;

public final class DefaultConfigEntry extends MviViewModel {
    public DefaultConfigEntry() {
        super(new ConfigEntryState(false, 1, null));
    }
}
