/*
 * Builds dialogs that get a themed, filled background. The constructor wraps the context with an
 * overlay theme, reads inset bounds, a tint and an optional corner radius from the theme, and
 * prepares a DialogShapeDrawable. a() builds the dialog through the superclass and sets that
 * drawable, inset by the stored bounds, as the window background. It also puts a touch listener on
 * the decor view that uses the same bounds. The other overrides only cast the superclass result,
 * so chained calls keep this subclass type.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

public class MaterialAlertDialogBuilder extends androidx.appcompat.app.c.a {
    /**
     * Read once from the theme. a() uses it twice: to inset the window background and for the
     * decor view's touch listener.
     */
    private final Rect buttonBounds;
    /**
     * This attribute, the style below and the overlay attribute are the defaults for all theme
     * lookups in this class.
     */
    private static final int defaultStyleAttr = MaterialAttrs.alertDialogStyle;
    private static final int defaultStyleRes = MaterialStyles.MaterialAlertDialog_MaterialComponents;
    private static final int themeOverlayAttr = MaterialAttrs.materialAlertDialogTheme;
    /**
     * Built in the constructor and installed in a(). Only a DialogShapeDrawable receives the decor
     * view's elevation there.
     */
    private Drawable background;

    public MaterialAlertDialogBuilder(Context context, int i) {
        // The helpers are static because they must run before super. A theme id of 0 means the
        // overlay named in the context's theme is used.
        super(resolveContext(context), resolveThemeId(context, i));
        Context themedContext = b();
        Resources.Theme theme = themedContext.getTheme();
        int styleAttr = defaultStyleAttr;
        int styleRes = defaultStyleRes;
        this.buttonBounds = DialogBackgroundUtils.getBackgroundInsets(themedContext, styleAttr, styleRes);
        // Fallback fill colour when the style gives no backgroundTint.
        int colorSurface = ThemeColors.resolveColor(themedContext, MaterialAttrs.colorSurface, getClass().getCanonicalName());
        TypedArray attributes = themedContext.obtainStyledAttributes(null, MaterialStyleables.MaterialAlertDialog, styleAttr, styleRes);
        int color = attributes.getColor(MaterialStyleables.MaterialAlertDialog_backgroundTint, colorSurface);
        // Recycled right after the single read, as obtained styled attributes require.
        attributes.recycle();
        DialogShapeDrawable backgroundDrawable = new DialogShapeDrawable(themedContext, null, styleAttr, styleRes);
        backgroundDrawable.initWithContext(themedContext);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
        // dialogCornerRadius exists from API 28. It is applied only when it resolves to type 5,
        // TypedValue.TYPE_DIMENSION, with a non-negative value; otherwise the drawable keeps its
        // styled corners.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(b().getResources().getDisplayMetrics());
            if (typedValue.type == 5 && dimension >= 0.0f) {
                backgroundDrawable.setCornerRadius(dimension);
            }
        }
        this.background = backgroundDrawable;
    }

    private static Context resolveContext(Context context) {
        Context result;
        int overlayTheme = resolveOverlayTheme(context);
        Context wrappedContext = ThemeWrappers.wrapContext(context, null, defaultStyleAttr, defaultStyleRes);
        // With no overlay theme the wrapped context is used as is; otherwise the overlay is
        // layered on it.
        if (overlayTheme == 0) {
            result = wrappedContext;
        } else {
            result = new ThemedContext(wrappedContext, overlayTheme);
        }
        return result;
    }

    private static int resolveOverlayTheme(Context context) {
        TypedValue typedValue = AttrResolver.resolveAttribute(context, themeOverlayAttr);
        // An unresolved attribute yields 0, which the callers treat as no overlay.
        return typedValue == null ? 0 : typedValue.data;
    }

    private static int resolveThemeId(Context context, int themeResId) {
        if (themeResId == 0) {
            return resolveOverlayTheme(context);
        }
        return themeResId;
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder l(CharSequence charSequence) {
        return (MaterialAlertDialogBuilder) super.l(charSequence);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder m(View view) {
        return (MaterialAlertDialogBuilder) super.m(view);
    }

    @Override // androidx.appcompat.app.c.a
    public androidx.appcompat.app.c a() {
        // The window background and touch listener are set on the dialog only after the superclass
        // has built it.
        androidx.appcompat.app.c dialog = super.a();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        Drawable drawable = this.background;
        if (drawable instanceof DialogShapeDrawable) {
            ((DialogShapeDrawable) drawable).setElevation(ViewUtilsCompat.getElevation(decorView));
        }
        window.setBackgroundDrawable(DialogBackgroundUtils.insetDrawable(this.background, this.buttonBounds));
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, this.buttonBounds));
        return dialog;
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder c(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.c(listAdapter, onClickListener);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder d(View view) {
        return (MaterialAlertDialogBuilder) super.d(view);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder e(Drawable drawable) {
        return (MaterialAlertDialogBuilder) super.e(drawable);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder f(CharSequence charSequence) {
        return (MaterialAlertDialogBuilder) super.f(charSequence);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder g(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.g(charSequence, onClickListener);
    }

    /**
     * Forwards to h and casts the result back to this type, like the overrides around it.
     */
    public MaterialAlertDialogBuilder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return (MaterialAlertDialogBuilder) super.h(onCancelListener);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder i(DialogInterface.OnKeyListener onKeyListener) {
        return (MaterialAlertDialogBuilder) super.i(onKeyListener);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder j(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.j(charSequence, onClickListener);
    }

    @Override // androidx.appcompat.app.c.a
    public MaterialAlertDialogBuilder k(ListAdapter listAdapter, int i, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.k(listAdapter, i, onClickListener);
    }
}
