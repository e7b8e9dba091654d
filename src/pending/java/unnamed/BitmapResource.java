/*
 * Holds one non-null Bitmap for a resource cache, together with the BitmapPool it returns to.
 * obtain turns a null bitmap into a null resource instead of letting the constructor throw
 * NullPointerException. recycle puts the bitmap back in the pool, so callers must not use it
 * afterwards. initialize calls prepareToDraw ahead of the first draw.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.graphics.Bitmap;

public class BitmapResource implements Resource<Bitmap>, Initializable {
  private final Bitmap bitmap;

  private final BitmapPool bitmapPool;

  public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
    this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
    return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
  }

  @Override
  public Bitmap get() {
    return this.bitmap;
  }

  @Override
  public int getSize() {
    return Util.getBitmapByteSize(this.bitmap);
  }

  @Override
  public void recycle() {
    this.bitmapPool.put(this.bitmap);
  }

  @Override
  public void initialize() {
    this.bitmap.prepareToDraw();
  }

  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }
}
