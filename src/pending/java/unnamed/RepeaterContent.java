/*
 * Lottie content that draws the contents before it in the layer several times, placing each copy
 * with a matrix from transform.g and giving it an alpha from k04.i. The constructor links the
 * copies, offset and transform animations to the layer and to this object, so a change calls a(),
 * which invalidates the drawable. e() must run first: it moves the earlier contents out of the
 * iterator into a wq0. b, d, g, getPath and h all forward to that wq0.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements jo1, bu4, yi2, us.b, n53 {
  /**
   * Reused on every getPath and h call; getPath returns this same Path instance each time, reset
   * and refilled.
   */
  private final Matrix matrix = new Matrix();
  private final Path path = new Path();
  private final o drawable;
  private final ws layer;
  private final String contentName;
  private final boolean hidden;
  private final us<Float, Float> copies;
  private final us<Float, Float> offset;
  private final h97 transform;

  /**
   * Null until e() runs; once set, it is never replaced.
   */
  private wq0 repeaterContent;

  public RepeaterContent(o drawable, ws layer, dv5 repeater) {
    this.drawable = drawable;
    this.layer = layer;
    this.contentName = repeater.c();
    this.hidden = repeater.f();

    // copies and offset are registered with the layer and report their changes back to this object
    // through a().
    copies = repeater.b().a();
    layer.i(copies);
    copies.a(this);

    offset = repeater.d().a();
    layer.i(offset);
    offset.a(this);

    transform = repeater.e().b();
    transform.a(layer);
    transform.b(this);
  }

  @Override
  public void a() {
    drawable.invalidateSelf();
  }

  @Override
  public void b(List<qq0> contentsBefore, List<qq0> contentsAfter) {
    repeaterContent.b(contentsBefore, contentsAfter);
  }

  @Override
  public void d(RectF bounds, Matrix transformMatrix, boolean drawingContent) {
    repeaterContent.d(bounds, transformMatrix, drawingContent);
  }

  @Override
  public void e(ListIterator<qq0> iterator) {
    // Only the first call builds the wrapped content; later calls return early.
    if (repeaterContent != null) {
      return;
    }

    // Loop until iterator is just after this one.
    while (iterator.hasPrevious() && iterator.previous() != this) {
    }

    List<qq0> contentsBefore = new ArrayList<>();
    // Removing each content while walking back takes it out of the caller's list, so the earlier
    // contents afterwards live only inside the wq0.
    while (iterator.hasPrevious()) {
      contentsBefore.add(iterator.previous());
      iterator.remove();
    }

    // The contents were collected backwards; restore their order.
    Collections.reverse(contentsBefore);

    repeaterContent = new wq0(drawable, layer, "Repeater", hidden, contentsBefore, null);
  }

  @Override
  public <T> void f(T property, tl3<T> callback) {
    if (transform.c(property, callback)) {
      return;
    }

    // Properties the transform does not claim are matched by identity: ml3.u goes to copies and
    // ml3.v to offset, and any other property is ignored.
    if (property == ml3.u) {
      copies.n((tl3<Float>) callback);
    } else if (property == ml3.v) {
      offset.n((tl3<Float>) callback);
    }
  }

  @Override
  public void g(
      l53 keyPath, int depth, List<l53> accumulator, l53 currentPartialKeyPath) {
    k04.k(keyPath, depth, accumulator, currentPartialKeyPath, this);

    for (int i = 0; i < repeaterContent.j().size(); i++) {
      qq0 content = (qq0) repeaterContent.j().get(i);
      if (content instanceof n53) {
        k04.k(
            keyPath,
            depth,
            accumulator,
            currentPartialKeyPath,
            (n53) content);
      }
    }
  }

  @Override
  public String getName() {
    return contentName;
  }

  @Override
  public Path getPath() {
    Path path = repeaterContent.getPath();
    this.path.reset();

    float copiesValue = copies.h();
    float offsetValue = offset.h();

    // The float copy count is truncated. For example, 3.7 gives i = 2, 1, 0, so three copies, and
    // each copy index is shifted by offset before it is passed to transform.g.
    for (int i = (int) copiesValue - 1; i >= 0; i--) {
      matrix.set(transform.g(i + offsetValue));
      this.path.addPath(path, matrix);
    }

    return this.path;
  }

  @Override
  public void h(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copiesValue = copies.h();
    float offsetValue = offset.h();
    // The opacity values are divided by 100, so 100 becomes 1.0.
    float startOpacity = (Float) transform.i().h() / 100f;
    float endOpacity = (Float) transform.e().h() / 100f;

    for (int i = (int) copiesValue - 1; i >= 0; i--) {
      matrix.set(parentMatrix);
      matrix.preConcat(transform.g(i + offsetValue));

      // Example: 4 copies give ratios 0.75, 0.5, 0.25 and 0 as i counts down from 3.
      float contentAlphaRatio = (float)i / copiesValue;
      int contentAlpha = (int)(parentAlpha * k04.i(startOpacity, endOpacity, contentAlphaRatio));
      repeaterContent.h(canvas, matrix, contentAlpha);
    }
  }
}
