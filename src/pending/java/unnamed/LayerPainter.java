/*
 * Default painter: never visible, and paint draws a line to (length, 0).
 */
package unnamed;

public class LayerPainter {
  boolean isVisible() {
    return false;
  }
  
  public void paint(float length, float center, float interpolation, PathBuilder path) {
    path.lineTo(length, 0.0F);
  }
}
