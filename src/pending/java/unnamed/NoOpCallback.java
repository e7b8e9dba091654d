/*
 * Singleton Callback whose isEqual always answers false, so no two objects compare equal, while
 * clear just calls target.clear().
 */
package unnamed;

final class NoOpCallback implements Callback {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public boolean isEqual(Object obj, Object other) {
        return false;
    }

    @Override
    public void clear(Target target) {
        target.clear();
    }
}
