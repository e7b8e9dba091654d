/*
 * Reads flip and rotation metadata from image bytes and redraws a bitmap upright. readOrientation
 * peeks the source, leaving its bytes unread for later decoding, and returns OrientationData.NONE
 * for unsupported input. applyOrientation mirrors and rotates about the centre, shifts the result
 * back to the origin, and draws into a new bitmap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import okio.BufferedSource;

public final class OrientationTransformer {
  public static final OrientationTransformer INSTANCE;

  private OrientationTransformer() {
  }
  private static final Paint paint;
  public final OrientationData readOrientation(String source, BufferedSource file, OrientationPolicy decodeUtils) {
    try {
      if (OrientationUtils.isSupported(decodeUtils, source)) {
        ExifReader reader = new ExifReader(new ExifInputStream(file.peek().f1()));
        return new OrientationData(reader.isFlipped(), reader.getRotationDegrees());
      }
      return OrientationData.NONE;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public final Bitmap applyOrientation(Bitmap bitmap, OrientationData orientation) {
    if (!orientation.isFlipped() && !OrientationUtils.isRotated(orientation)) {
      return bitmap;
    }
    Matrix matrix = new Matrix();
    float xc = (float) bitmap.getWidth() / 2f;
    float yc = (float) bitmap.getHeight() / 2f;
    if (orientation.isFlipped()) {
      matrix.postScale(-1f, 1f, xc, yc);
    }
    if (OrientationUtils.isRotated(orientation)) {
      matrix.postRotate(orientation.getRotationDegrees(), xc, yc);
    }
    RectF boundingRect = new RectF(0f, 0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
    matrix.mapRect(boundingRect);
    // Rotating about the centre can push the bounds negative, so the shift moves the top-left
    // corner to 0,0. For example, a 100x50 bitmap rotated 90 degrees maps to left 25 and top -25,
    // so it moves by -25, +25 into a 50x100 area.
    if (boundingRect.left != 0f || boundingRect.top != 0f) {
      matrix.postTranslate(-boundingRect.left, -boundingRect.top);
    }
    Bitmap finalBitmap = OrientationUtils.isSwapWidthHeight(orientation) ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), BitmapUtils.getConfig(bitmap)) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), BitmapUtils.getConfig(bitmap));
    Intrinsics.e(finalBitmap, "createBitmap(width, height, config)");
    (new Canvas(finalBitmap)).drawBitmap(bitmap, matrix, paint);
    // The input is recycled after it is copied, so callers must use only the returned bitmap. The
    // early return above is the only path that returns the input unchanged.
    bitmap.recycle();
    return finalBitmap;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    INSTANCE = new OrientationTransformer();
    paint = new Paint(3);
  }
}
