package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed Parcelable lookup that behaves the same across platform releases.
 */
public final class BundleCompat {

    /**
     * Returns the value associated with the given key, or null if no mapping of the desired type exists for the given key or a null value is explicitly associated with the key.
     */
    public static <T> T getParcelableCompat(Bundle bundle, String key, Class<T> clazz) {
        // From API 34 the typed platform overload does the class check itself. Older releases fall
        // back to the untyped getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return BundleApi34.getParcelable(bundle, key, clazz);
        }

        final Parcelable parcelable = bundle.getParcelable(key);

        // A value of the wrong type comes back as null instead of failing later with a
        // ClassCastException. isInstance(null) is false, so a missing key also gives null.
        return !clazz.isInstance(parcelable) ? null : (T) parcelable;
    }

    /**
     * Keeps the API 34 calls in their own class, so they are reached only through the
     * version-checked branch.
     */
    static class BundleApi34 {

        static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelable(key, clazz);
        }

        static <T> T[] getParcelableArray(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelableArray(key, clazz);
        }

        static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }

        static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getSerializable(key, clazz);
        }

        static <T> SparseArray<T> getSparseParcelableArray(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getSparseParcelableArray(key, clazz);
        }
    }
}
