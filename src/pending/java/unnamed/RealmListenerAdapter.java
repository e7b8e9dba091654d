/*
 * Final class with no members of its own, implementing io.realm.internal.d.a.
 */
package unnamed;

public final class RealmListenerAdapter implements io.realm.internal.d.a {
}
