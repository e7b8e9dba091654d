/*
 * Shows and hides the soft keyboard for a view through a delegate chosen once at construction. On
 * API 30 (R) and newer it uses a ModernDelegate built on WindowInsetsController; below that it
 * uses a LegacyDelegate built on InputMethodManager. ModernDelegate extends LegacyDelegate so it
 * can reuse the legacy calls. Hiding falls back to them when no controller is found. Showing
 * always runs them after asking the controller. The public methods only forward to the chosen
 * delegate.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InputMethodController {

    /**
     * Built either from a view, whose insets controller is looked up on each call, or from a
     * controller alone, in which case both this view and the parent's view are null.
     */
    private static class ModernDelegate extends LegacyDelegate {
        private View view;
        private WindowInsetsController insetsController;
        ModernDelegate(View view) {
            super(view);
            this.view = view;
        }

        ModernDelegate(WindowInsetsController insetsController) {
            super(null);
            this.insetsController = insetsController;
        }

        private static void setImeVisible(
                AtomicBoolean imeVisible, WindowInsetsController controller, int changedMask) {

            // Sets the flag to true only when the ime type bit is present in the reported mask of
            // controllable insets.
            imeVisible.set((changedMask & WindowInsets.Type.ime()) != 0);
        }

        @Override
        void hideKeyboard() {
            WindowInsetsController controller = insetsController;
            if (controller == null && view != null) {
                controller = view.getWindowInsetsController();
            }

            if (controller != null) {
                // imeVisible stays false unless the listener runs before the check below; the
                // listener is removed again within this same call.
                AtomicBoolean imeVisible = new AtomicBoolean(false);
                WindowInsetsController.OnControllableInsetsChangedListener listener =
                        (wic, typeMask) -> setImeVisible(imeVisible, wic, typeMask);

                controller.addOnControllableInsetsChangedListener(listener);

                // hideSoftInputFromWindow needs a window token, so this extra hide is only
                // possible when a view is present.
                if (!imeVisible.get() && view != null) {
                    Context context = view.getContext();
                    InputMethodManager imm =
                            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                controller.removeOnControllableInsetsChangedListener(listener);
                // The controller hide runs in every case where a controller was found, whether or
                // not the manager hide above ran.
                controller.hide(WindowInsets.Type.ime());
            } else {
                // Without a controller, fall back to the legacy approach
                super.hideKeyboard();
            }
        }

        @Override
        void showKeyboard() {
            if (view != null
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                InputMethodManager imm =
                        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                // the result is not used
                imm.isActive();
            }

            // As in hideKeyboard, an explicitly given controller wins; otherwise the view's
            // controller is looked up, and it may be null.
            WindowInsetsController controller = insetsController;
            if (controller == null && view != null) {
                controller = view.getWindowInsetsController();
            }

            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
            }

            // Also runs the legacy path, which focuses a view and posts showSoftInput; with no
            // view it returns immediately.
            super.showKeyboard();
        }
    }

    private static class LegacyDelegate extends Delegate {
        /**
         * May be null when created through the controller-only ModernDelegate constructor; both
         * methods then do nothing.
         */
        private final View view;
        LegacyDelegate(View view) {
            this.view = view;
        }

        @Override
        void hideKeyboard() {
            if (view != null) {
                Context context = view.getContext();
                InputMethodManager imm =
                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        private static void showInput(View view) {
            Context context = view.getContext();
            InputMethodManager imm =
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(view, 0);
        }


        @Override
        void showKeyboard() {
            View root = view;
            if (root == null) {
                return;
            }

            View viewToFocus = null;
            // A text-editor view (or an edit-mode preview) takes focus itself; otherwise the view
            // currently focused in the window is used, then android.R.id.content as a last resort.
            if (root.isInEditMode() || root.onCheckIsTextEditor()) {
                viewToFocus = root;
                root.requestFocus();
            } else {
                viewToFocus = root.getRootView().findFocus();
            }
            if (viewToFocus == null) {
                viewToFocus = root.getRootView().findViewById(android.R.id.content);
            }
            // Shows only if that view's window has focus, and posts showSoftInput to the view's
            // message queue instead of calling it immediately.
            if (viewToFocus != null && viewToFocus.hasWindowFocus()) {
                View finalViewToFocus = viewToFocus;
                viewToFocus.post(() -> showInput(finalViewToFocus));
            }
        }
    }

    private static class Delegate {
        /**
         * Both delegates override these methods, so the base bodies run only if a subclass does
         * not.
         */
        void hideKeyboard() { throw null; }
        void showKeyboard() { throw null; }
    }

    private final Delegate delegate;

    public InputMethodController(View view) {
        // Chosen once from the running SDK level, because View.getWindowInsetsController exists
        // from API 30 (R).
        this.delegate = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                ? new ModernDelegate(view)
                : new LegacyDelegate(view);
    }

    @Deprecated
    InputMethodController(WindowInsetsController insetsController) {
        // Always uses the modern path with no view: hiding can act only through the controller,
        // and showing's legacy step returns at once.
        this.delegate = new ModernDelegate(insetsController);
    }

    /**
     * Hides the software keyboard, if visible.
     */
    public void hideKeyboard() {
        delegate.hideKeyboard();
    }

    /**
     * Shows the software keyboard, if hidden.
     */
    public void showKeyboard() {
        delegate.showKeyboard();
    }
}
