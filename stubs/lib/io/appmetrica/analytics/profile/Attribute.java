// Stand-in for AppMetrica's io.appmetrica.analytics.profile.Attribute (see AppMetrica.java).
package io.appmetrica.analytics.profile;

public final class Attribute {
    private Attribute() {
    }

    /**
     * All three return one Custom type taking any value kind, unlike AppMetrica's separately typed
     * attributes.
     */
    public static Custom customBoolean(String key) {
        return new Custom(key);
    }

    public static Custom customNumber(String key) {
        return new Custom(key);
    }

    public static Custom customString(String key) {
        return new Custom(key);
    }

    public static final class Custom {
        private final String key;

        Custom(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(boolean value) {
            return new UserProfileUpdate(key, value);
        }

        public UserProfileUpdate withValue(double value) {
            return new UserProfileUpdate(key, value);
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
