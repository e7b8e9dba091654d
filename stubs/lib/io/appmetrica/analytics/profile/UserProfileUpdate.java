// Stand-in for AppMetrica's io.appmetrica.analytics.profile.UserProfileUpdate (see AppMetrica.java):
// one attribute value of a user profile.
package io.appmetrica.analytics.profile;

public final class UserProfileUpdate {
    final String key;
    final Object value;

    UserProfileUpdate(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
