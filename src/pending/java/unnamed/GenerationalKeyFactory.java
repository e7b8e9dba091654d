/*
 * Builds an sx6 from a generational id's b and a values plus an id.
 */
package unnamed;

public final class GenerationalKeyFactory {
    public static final sx6 create(yt7 generationalId, int id) {
        qx2.f(generationalId, "generationalId");
        return new sx6(generationalId.b(), generationalId.a(), id);
    }
}
