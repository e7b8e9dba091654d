/*
 * Snapshot of nine graphics layer values. readFrom fills it from a scope, copyFrom copies another
 * snapshot, and isSameAs compares two snapshots field by field.
 */
package unnamed;

/**
 * Holds a copy of graphics layer properties so that they can be compared with a later state.
 */
final class LayerProperties {

    public LayerProperties() {
    }

    /**
     * Defaults before any read: alpha and scaleX are 1, cameraDistance is 8, and the other floats
     * are 0.
     */
    private float alpha = 1.0f;
    private float scaleX = 1.0f;
    private float translationX;
    private float translationY;
    private float shadowElevation;
    private float rotationZ;
    private float rotationX;
    private float cameraDistance = 8.0f;
    private long transformOrigin = androidx.compose.ui.graphics.f.a.a();

    /**
     * Copies all nine fields, so a later isSameAs against the source is true unless a value is
     * NaN.
     */
    public final void copyFrom(LayerProperties other) {
        alpha = other.alpha;
        scaleX = other.scaleX;
        translationX = other.translationX;
        translationY = other.translationY;
        shadowElevation = other.shadowElevation;
        rotationZ = other.rotationZ;
        rotationX = other.rotationX;
        cameraDistance = other.cameraDistance;
        transformOrigin = other.transformOrigin;
    }

    /**
     * Every field is overwritten through the scope's accessors as they stand.
     */
    public final void readFrom(androidx.compose.ui.graphics.c scope) {
        this.alpha = scope.B();
        this.scaleX = scope.a1();
        this.translationX = scope.F0();
        this.translationY = scope.q0();
        this.shadowElevation = scope.J0();
        this.rotationZ = scope.X();
        this.rotationX = scope.c0();
        this.cameraDistance = scope.C0();
        this.transformOrigin = scope.H0();
    }

    public final boolean isSameAs(LayerProperties other) {
        // Floats are compared with ==, so a NaN field makes two snapshots differ even after
        // copyFrom, while 0.0f and -0.0f count as equal. The packed transform origin goes through
        // its own comparison.
        return (this.alpha == other.alpha) &&
                (this.scaleX == other.scaleX) &&
                (this.translationX == other.translationX) &&
                (this.translationY == other.translationY) &&
                (this.shadowElevation == other.shadowElevation) &&
                (this.rotationZ == other.rotationZ) &&
                (this.rotationX == other.rotationX) &&
                (this.cameraDistance == other.cameraDistance) &&
                androidx.compose.ui.graphics.f.c(this.transformOrigin, other.transformOrigin);
    }
}
