/*
 * Draws text at a point; drawInRect first asks the calculator for a size that fits the bounds,
 * then passes that size to drawAt.
 */
package unnamed;

import android.graphics.RectF;

public class TextDrawer {

  public void drawAt(DrawSurface canvas, float x, float y, float textSize) {
    throw null;
  }

  public void drawInRect(DrawSurface canvas, float x, float y, RectF bounds, TextSizeCalculator sizer) {
    float textSize = sizer.calculate(bounds);
    drawAt(canvas, x, y, textSize);
  }

}
