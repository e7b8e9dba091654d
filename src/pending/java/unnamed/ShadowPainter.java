/*
 * Painter that can also take bounds together with a transform matrix and draw a shadow onto a
 * canvas at a given alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShadowPainter extends Painter {
    public void setBounds(RectF bounds, Matrix matrix, boolean applyParents);

    public void drawShadow(Canvas canvas, Matrix matrix, int alpha);
}
