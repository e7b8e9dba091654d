/*
 * Creates Android Typefaces from font resources, font family entries, downloadable font info and
 * system family names. Results from resources and family entries are cached under a key made of
 * package, path, cookie, resource id and style. A factory chosen once by SDK level does the
 * file-based work. Provider entries first try a named system font and otherwise go through
 * FontFetcher with a callback wrapper. getCached builds the same key the create methods store
 * under, so a caller can look up a result before creating it again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public class TypefaceCompat {
    private static TypefaceFactory impl;
    private static final BoundedCache<String, Typeface> typefaceCache;

    static {
        TypefaceFactory factory;
        int sdkInt = Build.VERSION.SDK_INT;
        // Levels are checked from newest down, so API 30 gets the API 29 factory and anything
        // below 28 gets the base one.
        if (sdkInt >= 29) {
            factory = new Api29TypefaceFactory();
            impl = factory;
        } else if (sdkInt >= 28) {
            factory = new Api28TypefaceFactory();
            impl = factory;
        } else {
            factory = new BaseTypefaceFactory();
            impl = factory;
        }
        typefaceCache = new BoundedCache<>(16);
    }

    /**
     * The context is only checked and never used: a null context throws IllegalArgumentException,
     * and otherwise the result is Typeface.create on the typeface and style.
     */
    public static Typeface createWeightStyle(Context context, Typeface typeface, int style) {
        if (context != null) {
            return Typeface.create((Typeface)typeface, (int)style);
        }
        throw new IllegalArgumentException("Context cannot be null");
    }

    private static String createCacheKey(Resources resources, int resId, String path, int cookie, int style) {
        // For example, package app, path a.ttf, cookie 0, id 42 and style 1 give app-a.ttf-0-42-1;
        // getResourcePackageName throws for an unknown id.
        return resources.getResourcePackageName(resId) + "-" + path + "-" + cookie + "-" + resId + "-" + style;
    }

    // Returns the system typeface for the family name, or null when only the default one is found.
    private static Typeface createFromName(String familyName) {
        if (familyName == null) return null;
        if (familyName.isEmpty() != false) return null;
        Typeface typeface = Typeface.create((String)familyName, (int)0);
        // A result equal to the plain default typeface is treated as a miss, so the caller falls
        // back to FontFetcher.
        Typeface typeface2 = Typeface.create((Typeface)Typeface.DEFAULT, (int)0);
        if (typeface == null) return null;
        boolean isDefault = typeface.equals((Object)typeface2);
        if (isDefault) return null;
        return typeface;
    }

    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontFetcher.FontInfo[] fonts, int style) {
        return impl.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    public static Typeface createFromFontFamily(Context context, FontFamilyEntries.Entry entry, Resources resources, int resId, String path, int cookie, int style, ResourcesHelper.FontCallback callback, Handler handler, boolean honorEntrySettings) {
        Typeface typeface;
        if (entry instanceof FontFamilyEntries.ProviderEntry) {
            FontFamilyEntries.ProviderEntry providerEntry = (FontFamilyEntries.ProviderEntry)entry;
            Typeface systemTypeface = TypefaceCompat.createFromName(providerEntry.getSystemFontFamilyName());
            // A system font returns at once after notifying the callback, and it skips the cache
            // below.
            if (systemTypeface != null) {
                if (callback != null) {
                    callback.notifyRetrieved(systemTypeface, handler);
                }
                return systemTypeface;
            }
            boolean blocking;
            // With honorEntrySettings, fetch strategy 0 makes the request blocking and the entry's
            // timeout applies. Otherwise the request blocks only when there is no callback, and
            // the timeout is -1.
            if (honorEntrySettings) {
                blocking = providerEntry.getFetchStrategy() == 0;
            } else {
                blocking = callback == null;
            }
            int timeout = honorEntrySettings ? providerEntry.getTimeout() : -1;
            Handler callbackHandler = ResourcesHelper.FontCallback.getHandler(handler);
            // The wrapper passes FontFetcher's outcome to the callback, or ignores it when the
            // callback is null.
            FontCallbackWrapper wrapper = new FontCallbackWrapper(callback);
            typeface = FontFetcher.requestFont(context, providerEntry.getRequest(), style, blocking, timeout, callbackHandler, wrapper);
        } else {
            // Any entry that isn't a ProviderEntry is cast here, so another Entry subtype throws
            // ClassCastException.
            typeface = impl.createFromFamilyFiles(context, (FontFamilyEntries.FilesEntry)entry, resources, style);
            // Only this branch notifies the callback directly; in the provider branch FontFetcher
            // reports through the wrapper.
            if (callback != null) {
                if (typeface != null) {
                    callback.notifyRetrieved(typeface, handler);
                } else {
                    callback.notifyFailed(-3, handler);
                }
            }
        }
        // Null results are never cached, so a failed creation is retried on the next call.
        if (typeface == null) return typeface;
        typefaceCache.put(TypefaceCompat.createCacheKey(resources, resId, path, cookie, style), typeface);
        return typeface;
    }

    public static Typeface createFromResources(Context context, Resources resources, int resId, String path, int cookie, int style) {
        Typeface typeface = impl.createFromResourceFile(context, resources, resId, path, style);
        if (typeface == null) return typeface;
        // The key matches the one used by createFromFontFamily, so getCached finds results from
        // either path with the same arguments.
        String key = TypefaceCompat.createCacheKey(resources, resId, path, cookie, style);
        typefaceCache.put(key, typeface);
        return typeface;
    }

    public static Typeface getCached(Resources resources, int resId, String path, int cookie, int style) {
        return (Typeface)typefaceCache.get(TypefaceCompat.createCacheKey(resources, resId, path, cookie, style));
    }

    /**
     * Adapts FontFetcher's callback to onRetrieved and onFailed of ResourcesHelper.FontCallback.
     */
    public static class FontCallbackWrapper
    extends FontFetcher.FetchCallback {
        private ResourcesHelper.FontCallback callback;

        public FontCallbackWrapper(ResourcesHelper.FontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            ResourcesHelper.FontCallback callback = this.callback;
            // A null callback means the caller passed none to createFromFontFamily, so there is
            // nothing to report.
            if (callback == null) return;
            callback.onFailed(reason);
        }

        @Override
        public void onFontRetrieved(Typeface typeface) {
            ResourcesHelper.FontCallback callback = this.callback;
            if (callback == null) return;
            callback.onRetrieved(typeface);
        }
    }
}
