// Stand-in for the app's ru.sytetor.android.encrypt.EncryptedKeys, whose keys come from a native
// library that is not here (src/pending keeps the real class). It decodes nothing: each member
// answers the system property sytetor.key.<member name>, empty when that is unset.
package ru.sytetor.android.encrypt;

public final class EncryptedKeys {
    private EncryptedKeys() {
    }

    /** The SberPay SDK's API key. */
    public static String getSberKey() {
        return System.getProperty("sytetor.key.sberKey", "");
    }
}
