// Stand-in for AppMetrica's io.appmetrica.analytics.profile.UserProfile (see AppMetrica.java):
// the attribute values, keyed by name.
package io.appmetrica.analytics.profile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserProfile {
    private final Map<String, Object> attributes;

    private UserProfile(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public static final class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();

        public Builder apply(UserProfileUpdate update) {
            attributes.put(update.key, update.value);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(attributes);
        }
    }
}
