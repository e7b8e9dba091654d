/*
 * Package-private final class with no members besides an empty public constructor.
 */
package unnamed;

final class UtilityHolder {
    public UtilityHolder() {
    }
}
