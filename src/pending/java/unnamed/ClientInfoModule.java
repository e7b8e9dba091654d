/*
 * Final class with no members of its own; it only implements Tagged.
 */
package unnamed;

public final class ClientInfoModule implements Tagged {
}
