/*
 * Marker subtype of ScreenStateHolder that declares no members of its own.
 */
package unnamed;

public interface ScreenStateHolder2 extends ScreenStateHolder {
}
