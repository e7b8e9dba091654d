/*
 * Offers one API for hiding and showing system bars and the keyboard, and for light status and
 * navigation bar appearance, across Android versions. The public constructor picks ApiR on SDK 30
 * and above, which drives the framework WindowInsetsController. Below SDK 30 it picks ApiPre28,
 * which works through window flags and decor-view system UI visibility bits via the chain
 * WindowFlagsImpl, ApiPre30, ApiPre28. Every public method forwards to that one impl, and the
 * keyboard bit 8 in a types mask is routed to the InputMethodController helper instead of the bar
 * calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public final class InsetsController {

    /**
     * The impl is chosen once in a constructor and never replaced, so the SDK level at
     * construction fixes this object's behaviour for its whole lifetime.
     */
    private final InsetsControllerImpl impl;

    @Deprecated
    private InsetsController(android.view.WindowInsetsController windowInsetsController) {
        InputMethodController helper = new InputMethodController(windowInsetsController);
        impl = new ApiR(windowInsetsController, this, helper);
    }

    public InsetsController(Window window, View view) {
        InputMethodController helper = new InputMethodController(view);
        // Window.getInsetsController exists from SDK 30. Every older level, including 28 and 29,
        // gets ApiPre28.
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new ApiR(window, this, helper);
        } else {
            impl = new ApiPre28(window, helper);
        }
    }

    /**
     * Returns an InsetsController directly referencing the passed instance of the framework class.
     */
    @Deprecated
    public static InsetsController fromController(
            android.view.WindowInsetsController windowInsetsController) {
        return new InsetsController(windowInsetsController);
    }

    /**
     * Below SDK 30 this always returns 0, because WindowFlagsImpl does not read a behaviour.
     */
    @SuppressLint("WrongConstant")
    public int getSystemBarsBehavior() {
        return impl.getSystemBarsBehavior();
    }


    /**
     * types is a bit mask of inset types; each impl's hide decides what each bit does.
     */
    public void hide(int types) {
        impl.hide(types);
    }

    public boolean isLightStatusBars() {
        return impl.isLightStatusBars();
    }


    public void setLightNavigationBars(boolean isLight) {
        impl.setLightNavigationBars(isLight);
    }


    public void setLightStatusBars(boolean isLight) {
        impl.setLightStatusBars(isLight);
    }

    public void show(int types) {
        impl.show(types);
    }

    /**
     * Strategy backed by the framework controller. window is set only by the window constructor;
     * when it is present, light-bar changes are also mirrored into the decor view's legacy system
     * UI flags.
     */
    private static class ApiR extends InsetsControllerImpl {

        protected Window window;

        final WindowInsetsController controller;
        final InsetsController host;
        final InputMethodController helper;

        private final ListenerMap<Object, android.view.WindowInsetsController.OnControllableInsetsChangedListener> listeners =
                new ListenerMap<>();

        /**
         * The controller is fetched from the window through this(...) before the window is stored,
         * which is why window is not final.
         */
        ApiR(Window window, InsetsController host,
             InputMethodController helper) {
            this(window.getInsetsController(), host, helper);
            this.window = window;
        }

        ApiR(android.view.WindowInsetsController insetsController,
             InsetsController host,
             InputMethodController helper) {
            controller = insetsController;
            this.host = host;
            this.helper = helper;
        }

        @Override
        @SuppressLint("WrongConstant")
        int getSystemBarsBehavior() {
            return controller.getSystemBarsBehavior();
        }

        @Override
        void hide(int types) {
            // For types 9 (1 and 8), the helper hides the keyboard and the controller is asked to
            // hide only 1, because the mask ~8 strips the keyboard bit.
            if ((types & 8) != 0) {
                // IME type (8) is handled by the keyboard helper
                helper.hideKeyboard();
            }
            controller.hide(types & ~8);
        }

        @Override
        public boolean isLightStatusBars() {
            // no-op appearance update before reading the current value
            controller.setSystemBarsAppearance(0, 0);
            // The appearance bits are masked down to the light-status flag, and equality with that
            // flag holds only when the bit is set.
            return (controller.getSystemBarsAppearance()
                    & android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    == android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        }

        @Override
        public void setLightNavigationBars(boolean isLight) {
            // A light appearance passes the flag as both value and mask. The else branch passes
            // value 0 with the same mask, which clears only that bit and leaves the other
            // appearance bits untouched.
            if (isLight) {
                // This guard is needed because addSystemUiFlags calls window.getDecorView(), and
                // instances built from a controller have no window.
                if (window!=null) {
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                controller.setSystemBarsAppearance(
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            } else {
                if (window!=null) {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                controller.setSystemBarsAppearance(
                        0, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        }

        @Override
        public void setLightStatusBars(boolean isLight) {
            // Same pattern as the navigation-bar setter, applied to the status-bar flag, with the
            // same null-window guard.
            if (isLight) {
                if (window!=null) {
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                controller.setSystemBarsAppearance(
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                if (window!=null) {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                controller.setSystemBarsAppearance(
                        0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }

        @Override
        void show(int types) {
            // Mirror of hide: types 10 (2 and 8) shows the keyboard through the helper and passes
            // only 2 to the controller.
            if ((types & 8) != 0) {
                // IME type (8) is handled by the keyboard helper
                helper.showKeyboard();
            }
            controller.show(types & ~8);
        }

        /**
         * ORs the given bits into the decor view's current visibility and keeps the other bits.
         */
        protected void addSystemUiFlags(int flags) {
            View view = window.getDecorView();
            view.setSystemUiVisibility(flags | view.getSystemUiVisibility());
        }

        /**
         * Clears only the given bits: a current value of 0b0110 with flags 0b0100 gives 0b0010.
         */
        protected void clearSystemUiFlags(int flags) {
            View view = window.getDecorView();
            view.setSystemUiVisibility(~flags & view.getSystemUiVisibility());
        }

    }

    /**
     * Base type that the host forwards every call to. The chain WindowFlagsImpl, ApiPre30,
     * ApiPre28 adds overrides level by level, while ApiR overrides them directly.
     */
    private static class InsetsControllerImpl {

        InsetsControllerImpl() {
        }

        int getSystemBarsBehavior() {
            throw null;
        }


        void hide(int types) {
            throw null;
        }

        public boolean isLightStatusBars() {
            throw null;
        }

        public void setLightNavigationBars(boolean isLight) {
            throw null;
        }


        public void setLightStatusBars(boolean isLight) {
            throw null;
        }


        void show(int types) {
            throw null;
        }

    }

    /**
     * Adds light navigation-bar handling on top of ApiPre30, using the same window-flag steps as
     * the status bar.
     */
    private static class ApiPre28 extends ApiPre30 {

        ApiPre28(Window window, InputMethodController helper) {
            super(window, helper);
        }

        @Override
        public void setLightNavigationBars(boolean isLight) {
            if (isLight) {
                // A light bar flag only takes effect when the window draws the bar background and
                // the bar is not translucent, so both window flags are changed before the
                // visibility bit is set.
                clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                addWindowFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                // Turning light off clears only the visibility bit; the window flags changed by
                // the light branch are left as they are.
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    /**
     * Reads and writes the light status bar through decor-view visibility bits and window flags
     * rather than a controller.
     */
    private static class ApiPre30 extends WindowFlagsImpl {

        ApiPre30(Window window, InputMethodController helper) {
            super(window, helper);
        }

        @Override
        public boolean isLightStatusBars() {
            // The result reflects the decor view's current bits, whatever code set them.
            return (window.getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }

        @Override
        public void setLightStatusBars(boolean isLight) {
            if (isLight) {
                clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                addWindowFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Base for levels below SDK 30. hide and show walk the types mask one bit at a time and map
     * each bit to system UI visibility flags, window flags or the keyboard helper.
     */
    private static class WindowFlagsImpl extends InsetsControllerImpl {

        protected final Window window;

        private final InputMethodController helper;

        WindowFlagsImpl(Window window, InputMethodController helper) {
            this.window = window;
            this.helper = helper;
        }

        @Override
        int getSystemBarsBehavior() {
            // Don't support getting SystemBarsBehavior.
            return 0;
        }

        @Override
        void hide(int types) {
            int type;
            // inset types are single bits from 1 up to 256
            for (int i = 0; (type = (1 << i)) <= 256; i++) {
                if ((type & types) == 0) {
                    continue;
                }
                applyHide(type);
            }
        }

        private void applyHide(int type) {
            // Only bits 1, 2 and 8 change anything; bit 4 and every bit from 16 up have no effect.
            switch(type) {
                case 1:
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    break;
                case 2:
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    break;
                case 4:
                    // no-op
                    break;
                case 8:
                    helper.hideKeyboard();
                    break;
            }
        }

        @Override
        void show(int types) {
            int type;
            // inset types are single bits from 1 up to 256
            for (int i = 0; (type = (1 << i)) <= 256; i++) {
                if ((type & types) == 0) {
                    continue;
                }
                applyShow(type);
            }
        }

        private void applyShow(int type) {
            switch(type) {
                case 1:
                    // Showing bit 1 clears both the visibility flag and the window's
                    // FLAG_FULLSCREEN, even though hide sets only the visibility flag, so a window
                    // made fullscreen through its own flags is also restored.
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    clearWindowFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case 2:
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    break;
                case 4:
                    // no-op
                    break;
                case 8:
                    helper.showKeyboard();
                    break;
            }
        }

        protected void addSystemUiFlags(int flags) {
            View view = window.getDecorView();
            view.setSystemUiVisibility(flags | view.getSystemUiVisibility());
        }

        protected void clearSystemUiFlags(int flags) {
            View view = window.getDecorView();
            view.setSystemUiVisibility(~flags & view.getSystemUiVisibility());
        }

        protected void addWindowFlags(int flags) {
            window.addFlags(flags);
        }

        protected void clearWindowFlags(int flags) {
            window.clearFlags(flags);
        }
    }

}
