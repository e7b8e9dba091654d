/*
 * Resolves a view's width and height as Dimension values and, if they are not yet known, waits for
 * a pre-draw pass that yields them. Each axis prefers the layout-params size, then the laid-out
 * size, minus padding by default; WRAP_CONTENT becomes Undefined. awaitSize returns the Size at
 * once if both axes resolve. Otherwise it registers a pre-draw listener, resumes with the first
 * complete Size, and removes the listener on success or cancellation.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public interface ViewSizeProvider<T extends View> extends BaseSizeProvider {
    T getView();

    private Dimension measureHeight() {
        int height = getView().getHeight();
        ViewGroup.LayoutParams params = getView().getLayoutParams();


        int paddingVertical = shouldIncludePadding() ? (getView().getPaddingTop() + getView().getPaddingBottom()) : 0;
        // Without layout params, -1 is passed, which stays below zero after padding, so the
        // laid-out height decides.
        return resolveDimension(params != null ? params.height : -1, height, paddingVertical);
    }

    private Dimension measureWidth() {

        int width = getView().getWidth();
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        int paddingHorizontal = shouldIncludePadding() ? (getView().getPaddingLeft() + getView().getPaddingRight()) : 0;


        return resolveDimension(params != null ? params.width : -1, width, paddingHorizontal);
    }

    private Size getSize() {
        Dimension width = measureWidth();
        Dimension height;
        // Height is measured only when width resolved, and either axis being null makes the whole
        // size null.
        if (width == null || (height = measureHeight()) == null) {
            return null;
        }
        return new Size(width, height);
    }

    // Prefers the layout size, then the measured size; null when neither is positive after padding.
    private Dimension resolveDimension(int layoutDimension, int viewDimension, int padding) {
        if (layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Dimension.Undefined.INSTANCE;
        }

        // Example: params height 100 with padding 8 and 8 gives 84 pixels. MATCH_PARENT (-1) gives
        // -17, so the view's actual height is tried next.
        int layoutParamsDimension = layoutDimension - padding;
        if (layoutParamsDimension > 0) {
            return DimensionFactory.fromPixels(layoutParamsDimension);
        }

        // A zero or negative result, as for a view that has not been laid out yet, returns null
        // and makes the caller wait.
        int realDimension = viewDimension - padding;
        if (realDimension > 0) {
            return DimensionFactory.fromPixels(realDimension);
        }

        return null;
    }

    private void removeOnPreDrawListener2(ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {

        // A dead observer can no longer remove listeners, so the view's current observer is asked
        // instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            getView().getViewTreeObserver().removeOnPreDrawListener(listener);
        }

    }

    // Returns the size at once if known, otherwise suspends until a pre-draw pass yields one.
    static <T extends View> Object awaitSizeImpl(ViewSizeProvider<T> provider, Continuation<? super Size> continuation) {

        Size size = provider.getSize();
        if (size != null) {
            return size;
        }
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(CoroutineIntrinsics.intercepted(continuation), 1);
        CancellableContinuation continuation2 = cancellableContinuationImpl;
        cancellableContinuationImpl.initCancellability();
        ViewTreeObserver viewTreeObserver = provider.getView().getViewTreeObserver();
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {



            // Ensures the continuation is resumed at most once.
            private boolean resumed;

            @Override
            public boolean onPreDraw() {

                Size size = fetchSize(provider);
                if (size != null) {
                    removeListener(provider, viewTreeObserver, this);
                    if (!resumed) {
                        resumed = true;
                        continuation2.resumeWith(CoroutineResult.success(size));
                    }
                }
                // Returns true so drawing goes ahead while waiting.
                return true;
            }
        };
        viewTreeObserver.addOnPreDrawListener(preDrawListener);

        final class ResumeHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable)o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable cause) {
                removeListener(provider, viewTreeObserver, preDrawListener);
            }

            ResumeHandler() {
                super(1);
            }
        }
        // On cancellation the listener is removed so it does not outlive the waiting coroutine.
        cancellableContinuationImpl.invokeOnCancellation(new ResumeHandler());
        Object result = cancellableContinuationImpl.getResult();
        // While still pending, the suspended marker is returned and the coroutine is resumed later
        // from the listener.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;

    }

    static void removeListener(ViewSizeProvider provider, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        provider.removeOnPreDrawListener2(observer, listener);
    }

    static Size fetchSize(ViewSizeProvider provider) {
        return provider.getSize();
    }

    /**
     * Returning false stops padding from being subtracted on either axis.
     */
    default boolean shouldIncludePadding() {
        return true;
    }

    @Override
    default Object awaitSize(Continuation<? super Size> continuation) {
        return awaitSizeImpl(this, continuation);
    }
}
