/*
 * Caches the float values of a Matrix that the updater fills for a given value, along with the
 * values of its inverse. Each array is rebuilt only while marked dirty, and invalidate marks both.
 * Between invalidations the value argument is ignored and the same arrays are returned, so callers
 * must not modify them or keep them past the next invalidation.
 */
package unnamed;

import android.graphics.Matrix;

import kotlin.Unit;

public final class TransformMatrixCache<T> {
    private Matrix cachedMatrix;
    private boolean inverseDirty;
    private boolean inverseInvertible;
    private float[] inverseValues;
    private Matrix lastMatrix;
    private float[] matrixValues;
    private boolean matrixDirty;
    private final TwoArgFunction<T, Matrix, Unit> updater;

    public TransformMatrixCache(TwoArgFunction<? super T, ? super Matrix, Unit> updater) {
        this.updater = (TwoArgFunction<T, Matrix, Unit>) updater;
        // Starting dirty forces the first read of either array to compute it.
        this.matrixDirty = true;
        this.inverseDirty = true;
        this.inverseInvertible = true;
    }

    public final float[] getInverseValues(T value) {
        float[] fArr = this.inverseValues;
        if (fArr == null) {
            fArr = FloatArrays.createMatrixValues$default(null, 1, null);
            this.inverseValues = fArr;
        }
        if (this.inverseDirty) {
            // The inverse is built from computeMatrixValues, so reading it also refreshes the
            // forward values; a singular matrix makes the method return null until the next
            // invalidate.
            this.inverseInvertible = MatrixUtils.invert(computeMatrixValues(value), fArr);
            this.inverseDirty = false;
        }
        if (this.inverseInvertible) {
            return fArr;
        }
        return null;
    }

    public final void invalidate() {
        this.matrixDirty = true;
        this.inverseDirty = true;
    }

    public final float[] computeMatrixValues(T value) {
        float[] fArr = this.matrixValues;
        if (fArr == null) {
            fArr = FloatArrays.createMatrixValues$default(null, 1, null);
            this.matrixValues = fArr;
        }
        if (!this.matrixDirty) {
            return fArr;
        }
        Matrix matrix2 = this.cachedMatrix;
        if (matrix2 == null) {
            matrix2 = new Matrix();
            this.cachedMatrix = matrix2;
        }
        this.updater.invoke(value, matrix2);
        Matrix matrix3 = this.lastMatrix;
        // If the updater produced a matrix equal to the last one, the array already holds those
        // values and is not rewritten.
        if (matrix3 == null || !RuntimeChecks.areEqual(matrix2, matrix3)) {
            MatrixConverter.setValues(fArr, matrix2);
            // Swap the two matrices so the next update writes into the older one
            this.cachedMatrix = this.lastMatrix;
            this.lastMatrix = matrix2;
        }
        this.matrixDirty = false;
        return fArr;
    }
}
