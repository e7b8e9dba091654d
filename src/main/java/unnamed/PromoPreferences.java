/*
 * Persists a user id, a map id and a promo code with its acquisition source, medium and name in
 * one SharedPreferences instance, under the keys "id", "map_id", "promo_code", "source", "medium"
 * and "name". Every write goes through apply, so the in-memory values change at once while the
 * disk write happens in the background. Clearing stores null, which SharedPreferences treats as
 * removing the key, so a later read falls back to its default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

/**
 * Хранение пользовательских данных и промокода в SharedPreferences.
 */
public final class PromoPreferences {
    private final SharedPreferences preferences;

    public PromoPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        this.preferences = sharedPreferences;
    }

    /**
     * Clears exactly the four keys savePromoCode writes, in one edit, leaving the user and map ids
     * in place.
     */
    public final void clearPromoCodeData() {
        this.preferences.edit()
            .putString("promo_code", null)
            .putString("source", null)
            .putString("medium", null)
            .putString("name", null)
            .apply();
    }

    public final void clearUserId() {
        this.preferences.edit().putString("id", null).apply();
    }

    public final void clearMapId() {
        this.preferences.edit().putString("map_id", null).apply();
    }

    public final void clearPromoCode() {
        this.preferences.edit().putString("promo_code", null).apply();
    }

    public final String getUserId() {
        // Returns "" only when the key is missing; a stored value comes back as is.
        return this.preferences.getString("id", "");
    }

    public final String getMapId() {
        return this.preferences.getString("map_id", "");
    }

    public final String getPromoCode() {
        // A missing key yields null here, which is mapped to "" so callers of this getter never
        // see null.
        String string = this.preferences.getString("promo_code", null);
        return string == null ? "" : string;
    }

    /**
     * Missing keys give null fields rather than "", unlike the single-value getters; the arguments
     * follow the CompanyData constructor order source, medium, name, promo code.
     */
    public final CompanyData loadPromoCode() {
        SharedPreferences sharedPreferences = this.preferences;
        return new CompanyData(
            sharedPreferences.getString("source", null),
            sharedPreferences.getString("medium", null),
            sharedPreferences.getString("name", null),
            sharedPreferences.getString("promo_code", null));
    }

    /**
     * A null userId removes the key, so getUserId then returns "".
     */
    public final void setUserId(String userId) {
        this.preferences.edit().putString("id", userId).apply();
    }

    public final void setMapId(String mapId) {
        this.preferences.edit().putString("map_id", mapId).apply();
    }

    public final void savePromoCode(CompanyData promoCode) {
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        // All four values go in one edit, so they are applied together; any getter that returns
        // null removes that key.
        this.preferences.edit().putString("promo_code", promoCode.getPromoCode())
            .putString("source", promoCode.getAcquisitionSource())
            .putString("medium", promoCode.getAcquisitionMedium())
            .putString("name", promoCode.getAcquisitionName())
            .apply();
    }
}
