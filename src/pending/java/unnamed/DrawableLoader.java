/*
 * Loads a drawable by trying the path named AppCompat first and falling back to a framework
 * resource load. One NoClassDefFoundError turns the first path off for all later calls through the
 * shared volatile flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    private static volatile boolean useAppCompat = true;

    public static Drawable getDrawable(Context context, int drawableId, Resources.Theme theme) {
        return loadDrawable(context, context, drawableId, theme);
    }

    public static Drawable getDrawableForContext(Context baseContext, Context actualContext, int drawableId) {
        // With no theme given, a framework fallback uses actualContext's own theme.
        return loadDrawable(baseContext, actualContext, drawableId, null);
    }

    private static Drawable loadDrawable(Context baseContext, Context actualContext, int drawableId, Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return loadAppCompatDrawable(actualContext, drawableId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Never reset, so from here on every call goes straight to the framework load.
            useAppCompat = false;
        } catch (IllegalStateException e) {
            String baseContextPackage = baseContext.getPackageName();
            String actualContextPackage = actualContext.getPackageName();

            // baseContext serves only this check: an actualContext from another package gets
            // ur0.getDrawable, while a same-package failure is rethrown.
            if (!baseContextPackage.equals(actualContextPackage)) {
                return ur0.getDrawable(actualContext, drawableId);
            } else {
                throw e;
            }
        } catch (Resources.NotFoundException ignored) {
        }

        // Reached when the first path is off or threw Resources.NotFoundException.
        return loadFrameworkDrawable(actualContext, drawableId, theme != null ? theme : actualContext.getTheme());
    }

    private static Drawable loadFrameworkDrawable(Context context, int drawableId, Resources.Theme theme) {
        return tw5.f(context.getResources(), drawableId, theme);
    }

    private static Drawable loadAppCompatDrawable(Context context, int drawableId, Resources.Theme theme) {
        return jk.b(theme == null ? context : new yr0(context, theme), drawableId);
    }
}
