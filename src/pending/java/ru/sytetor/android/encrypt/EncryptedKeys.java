/*
 * Singleton front for keys held in the external_tools native library. Six public getters fetch an
 * encrypted string, passing production wherever the native method takes an argument, then decrypt
 * it with Decryptor using the key from getEncryptKeyExternal. The captcha URL and the four
 * merchant public ids are returned as native code gives them. Each call goes back to native code,
 * and nothing is cached.
 */
package ru.sytetor.android.encrypt;

import unnamed.Decryptor;

/**
 * Keys are kept encrypted in the native library and decrypted here with the key
 * that the same library supplies.
 */
public final class EncryptedKeys {
    public static final EncryptedKeys INSTANCE = new EncryptedKeys();

    private EncryptedKeys() {}

    /**
     * Every call in this class to a String-taking native method passes production as that
     * argument.
     */
    private final native String getHexExternal();

    private final native String getAmplitudeKeyExternal(String string);

    private final native String getAppMetricaKeyExternal(String string);

    private final native String getHCaptchaKeyExternal();

    private final native String getLocationKeyExternal(String string);

    private final native String getSberKeyExternal(String string);

    private final native String getYandexCaptchaUrlExternal();

    private final native String getAuthKeyExternal(String string);

    private final native String getEncryptKeyExternal();

    private final native String getYandexMapApiKeyExternal(String string);

    private final native String getMerchantCloudsPaymentKZPublicIdExternal(String string);

    private final native String getMerchantCloudsPaymentKzChargePublicIdExternal(String string);

    private final native String getMerchantCloudsPaymentKZBZPublicIdExternal(String string);

    private final native String getMerchantCloudsPaymentPublicIdExternal(String string);

    /**
     * The hex key is read with no argument but is decrypted with the same encryption key as the
     * others.
     */
    private final String decryptHexKey() {
        return Decryptor.Companion.decrypt(getHexExternal(), this.getEncryptKey());
    }

    private final String decryptAppMetricaKey() {
        return Decryptor.Companion.decrypt(getAppMetricaKeyExternal("production"), this.getEncryptKey());
    }

    private final String fetchYandexCaptchaUrl() {
        return getYandexCaptchaUrlExternal();
    }

    /**
     * Called anew for each decryption, so each decrypted key costs two native calls: one for the
     * ciphertext and one for the key.
     */
    private final String getEncryptKey() {
        return getEncryptKeyExternal();
    }

    private final String decryptAuthKey() {
        return Decryptor.Companion.decrypt(getAuthKeyExternal("production"), this.getEncryptKey());
    }

    private final String decryptYandexMapApiKey() {
        return Decryptor.Companion.decrypt(getYandexMapApiKeyExternal("production"), this.getEncryptKey());
    }

    public final String getHexKey() {
        return this.decryptHexKey();
    }

    public final String getAppMetricaKey() {
        return this.decryptAppMetricaKey();
    }

    /**
     * Returned as stored natively, with no decryption.
     */
    public final String getYandexCaptchaUrl() {
        return this.fetchYandexCaptchaUrl();
    }

    public final String getAuthKey() {
        return this.decryptAuthKey();
    }

    public final String getYandexMapApiKey() {
        return this.decryptYandexMapApiKey();
    }

    public final String getLocationKey() {
        return this.decryptLocationKey();
    }

    public final String getSberKey() {
        return this.decryptSberKey();
    }

    /**
     * The merchant public ids skip Decryptor and come back straight from native code.
     */
    public final String getMerchantCloudsPaymentKZPublicId() {
        return getMerchantCloudsPaymentKZPublicIdExternal("production");
    }

    public final String getMerchantCloudsPaymentKzChargePublicId() {
        return getMerchantCloudsPaymentKzChargePublicIdExternal("production");
    }

    public final String getMerchantCloudsPaymentKZBZPublicId() {
        return getMerchantCloudsPaymentKZBZPublicIdExternal("production");
    }

    public final String getMerchantCloudsPaymentPublicId() {
        return getMerchantCloudsPaymentPublicIdExternal("production");
    }

    private final String decryptSberKey() {
        return Decryptor.Companion.decrypt(getSberKeyExternal("production"), this.getEncryptKey());
    }

    private final String decryptLocationKey() {
        return Decryptor.Companion.decrypt(getLocationKeyExternal("production"), this.getEncryptKey());
    }

    static {
        // Runs once during class initialization, before any native method can run. A missing
        // library makes initialization fail with UnsatisfiedLinkError.
        System.loadLibrary("external_tools");
    }
}
