/*
 * Exposes a single shared instance of the base class through INSTANCE.
 */
package unnamed;

public final class MainInstance extends MainInstanceBase {
	public static final MainInstance INSTANCE = new MainInstance();
}
