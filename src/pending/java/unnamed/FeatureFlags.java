/*
 * Holds storage dependencies in public fields that are set from outside, plus a map keyed by
 * FeatureKey in which all 23 entries start as null. Nothing in this class assigns tokenStorage,
 * database or configStorage, or changes the map.
 */
package unnamed;

import java.util.Map;

public final class FeatureFlags {
  public TokenStorage tokenStorage;

  public Database database;

  public ConfigStorage configStorage;

  /**
   * Raw Map type, so reads are unchecked. Because every value is null, get returns null for a
   * listed key and for an absent key alike.
   */
  public final Map featureToggles = MapsKt.k(TuplesKt.a(FeatureKey.REFRESH_TOKEN, null), TuplesKt.a(FeatureKey.BNPL, null), TuplesKt.a(FeatureKey.COMPOUND_WALLET, null), TuplesKt.a(FeatureKey.CARD_BALANCE, null), TuplesKt.a(FeatureKey.CARD_HELPER_BNPL, null), TuplesKt.a(FeatureKey.CARD_HELPER_SBP, null), TuplesKt.a(FeatureKey.CARD_HELPER_CREDIT, null), TuplesKt.a(FeatureKey.CARD_HELPER_DEBIT, null), TuplesKt.a(FeatureKey.RETRIES, null), TuplesKt.a(FeatureKey.S_BONUSES, null), TuplesKt.a(FeatureKey.S_BONUSES_PAYMENT, null), TuplesKt.a(FeatureKey.CARD_LIST_SORT, null), TuplesKt.a(FeatureKey.USE_CACHED_CARDS_LIST, null), TuplesKt.a(FeatureKey.SSL, null), TuplesKt.a(FeatureKey.DYNATRACE_METRICS, null), TuplesKt.a(FeatureKey.CLICKSTREAM_METRICS, null), TuplesKt.a(FeatureKey.LOCAL_SESSION_ID, null), TuplesKt.a(FeatureKey.SEAMLESS_AUTHORIZATION, null), TuplesKt.a(FeatureKey.PAY_BINDING, null), TuplesKt.a(FeatureKey.S_BONUSES_PAYMENT_V2, null), TuplesKt.a(FeatureKey.PHONE_NUMBER_AUTH, null), TuplesKt.a(FeatureKey.APP_AUTH, null), TuplesKt.a(FeatureKey.PHONE_NUMBER_AUTH_SSL, null));
}
