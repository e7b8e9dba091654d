/*
 * Wraps a non-null Drawable as a resource. get hands out a new Drawable from the constant state
 * when one exists, and otherwise the same wrapped instance. prepare asks the underlying bitmap to
 * get ready for drawing.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // A drawable made from the constant state has its own mutable state, so callers can change
        // bounds or alpha without affecting each other; without a constant state, all callers
        // share one instance.
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public void prepare() {
        T drawable = this.drawable;
        // Only bitmap-backed drawables are prepared; any other type is left as it is.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof BitmapProvider) {
            ((BitmapProvider) drawable).getBitmap().prepareToDraw();
        }
    }
}
