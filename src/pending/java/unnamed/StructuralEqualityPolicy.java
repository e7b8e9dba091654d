/*
 * Shared policy, reachable only through INSTANCE, that judges two values equal by qx2.a and names
 * itself in toString.
 */
package unnamed;

final class StructuralEqualityPolicy implements im6<Object> {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    private StructuralEqualityPolicy() {
    }

    @Override
    public boolean a(Object a, Object b) {
        return qx2.a(a, b);
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
