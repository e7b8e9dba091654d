/*
 * Deprecated BaseComponent subclass that declares no members.
 */
package unnamed;

@Deprecated
public class LegacyComponent extends BaseComponent {
}
