/*
 * Builds a Lottie rectangle path with rounded corners from three animations: position, size and
 * corner radius. Each animation is registered with the layer and given this object, and a() marks
 * the cached path invalid and redraws the drawable. getPath rebuilds only when invalid. b gathers
 * SIMULTANEOUSLY ob7 contents into pathBuilder and picks up a k06 animation as a fallback radius.
 * f routes value callbacks to the matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public class RoundedRectanglePath implements us.b, n53, bu4 {
    /**
     * True while path matches the current animation values; a() resets it.
     */
    private boolean isPathValid;
    private final String name;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final Path path = new Path();
    private final RectF rectF = new RectF();
    private final ao0 pathBuilder = new ao0();
    /**
     * Stays null unless b finds a k06 content; used only when the own radius is 0.
     */
    private us<Float, Float> cornerRadiusAnimation = null;

    private final us<?, PointF> positionAnimation;
    private final us<?, PointF> sizeAnimation;
    private final us<?, Float> cornerRadiusValue;

    public RoundedRectanglePath(LottieDrawable drawable, ws layer, mq5 shape) {
        this.name = shape.c();
        this.hidden = shape.f();
        this.lottieDrawable = drawable;
        us<?, PointF> mutablePositionAnim = shape.d().a();
        this.positionAnimation = mutablePositionAnim;
        us<?, PointF> a = shape.e().a();
        this.sizeAnimation = a;
        us<?, Float> mutableFloatAnim = shape.b().a();
        this.cornerRadiusValue = mutableFloatAnim;
        layer.i(mutablePositionAnim);
        layer.i(a);
        layer.i(mutableFloatAnim);
        // Passing this to each animation's a links its changes to this object's a() callback.
        mutablePositionAnim.a(this);
        a.a(this);
        mutableFloatAnim.a(this);
    }

    private void invalidateAndMarkDirty() {
        this.isPathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    public void a() {
        invalidateAndMarkDirty();
    }

    public void b(List<qq0> list, List<qq0> list2) {
        for (int i = 0; i < list.size(); i++) {
            qq0 content = list.get(i);
            // Only ob7 contents whose j() is SIMULTANEOUSLY are collected and given this through
            // e; a later k06 overrides an earlier one.
            if (content instanceof ob7 && ((ob7) content).j() == kh6.a.SIMULTANEOUSLY) {
                ob7 trimPathContent = (ob7) content;
                this.pathBuilder.a(trimPathContent);
                trimPathContent.e(this);
            } else if (content instanceof k06) {
                this.cornerRadiusAnimation = ((k06) content).g();
            }
        }
    }

    public <T> void f(T t, tl3<T> callback) {
        // Keys are matched by identity; an unmatched key is ignored.
        if (t == ml3.l) {
            this.sizeAnimation.n((tl3<PointF>) callback);
        } else if (t == ml3.n) {
            this.positionAnimation.n((tl3<PointF>) callback);
        } else if (t == ml3.m) {
            this.cornerRadiusValue.n((tl3<Float>) callback);
        }
    }

    public void g(l53 keyPath, int i, List<l53> list, l53 currentPartialKeyPath) {
        k04.k(keyPath, i, list, currentPartialKeyPath, this);
    }

    public String getName() {
        return this.name;
    }

    public Path getPath() {
        // The cached path is reused until a() marks it dirty.
        if (this.isPathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape gives an empty path, which is still cached as valid.
        if (this.hidden) {
            this.isPathValid = true;
            return this.path;
        }

        PointF animatedValue = this.sizeAnimation.h();
        // Half width and half height, because the position is the rectangle's center.
        float f = animatedValue.x / 2.0f;
        float f2 = animatedValue.y / 2.0f;

        float f3;
        us<?, Float> mutableFloatAnim = this.cornerRadiusValue;

        if (mutableFloatAnim == null) {
            f3 = 0.0f;
        } else {
            f3 = ((y52) mutableFloatAnim).p();
        }

        // Fall back to a rounded-corners modifier when no own radius is set
        if (f3 == 0.0f) {
            us<Float, Float> roundedCorners = this.cornerRadiusAnimation;
            if (roundedCorners != null) {
                // The fallback radius is capped at half the shorter side.
                f3 = Math.min(roundedCorners.h().floatValue(), Math.min(f, f2));
            }
        }

        float minValue = Math.min(f, f2);
        // The own radius is capped the same way. With size 100x40, f=50 and f2=20, so a radius of
        // 30 becomes 20 and the short sides turn fully round.
        if (f3 > minValue) {
            f3 = minValue;
        }

        PointF animatedPosition = this.positionAnimation.h();

        // The path starts on the right edge just below the top-right corner and goes clockwise
        // with y pointing down. With center (0,0), f=50, f2=20 and radius 10, it moves to (50,-10)
        // and then lines to (50,10).
        this.path.moveTo(animatedPosition.x + f, (animatedPosition.y - f2) + f3);
        this.path.lineTo(animatedPosition.x + f, (animatedPosition.y + f2) - f3);

        // At radius 0 every arc is skipped, leaving sharp corners.
        if (f3 > 0.0f) {
            RectF rectF = this.rectF;
            float f4 = animatedPosition.x;
            float f5 = animatedPosition.y;
            // Each arc's oval is a 2r square pressed into its corner. In the example this one
            // spans (30,0)-(50,20) and sweeps 90 degrees from 0.
            rectF.set((f4 + f) - (f3 * 2.0f), (f5 + f2) - (f3 * 2.0f), f4 + f, f5 + f2);
            this.path.arcTo(this.rectF, 0.0f, 90.0f, false);
        }

        this.path.lineTo((animatedPosition.x - f) + f3, animatedPosition.y + f2);

        if (f3 > 0.0f) {
            RectF rectF2 = this.rectF;
            float f6 = animatedPosition.x;
            float f7 = animatedPosition.y;
            rectF2.set(f6 - f, (f7 + f2) - (f3 * 2.0f), (f6 - f) + (f3 * 2.0f), f7 + f2);
            this.path.arcTo(this.rectF, 90.0f, 90.0f, false);
        }

        this.path.lineTo(animatedPosition.x - f, (animatedPosition.y - f2) + f3);

        if (f3 > 0.0f) {
            RectF rectF3 = this.rectF;
            float f8 = animatedPosition.x;
            float f9 = animatedPosition.y;
            rectF3.set(f8 - f, f9 - f2, (f8 - f) + (f3 * 2.0f), (f9 - f2) + (f3 * 2.0f));
            this.path.arcTo(this.rectF, 180.0f, 90.0f, false);
        }

        this.path.lineTo((animatedPosition.x + f) - f3, animatedPosition.y - f2);

        if (f3 > 0.0f) {
            RectF rectF4 = this.rectF;
            float f10 = animatedPosition.x;
            float f11 = animatedPosition.y;
            rectF4.set((f10 + f) - (f3 * 2.0f), f11 - f2, f10 + f, (f11 - f2) + (f3 * 2.0f));
            this.path.arcTo(this.rectF, 270.0f, 90.0f, false);
        }

        this.path.close();
        // The closed path is passed to pathBuilder.b before it is cached, so the cached result
        // includes that step.
        this.pathBuilder.b(this.path);
        this.isPathValid = true;
        return this.path;
    }
}
