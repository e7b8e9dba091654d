/*
 * Immutable set of HTTP headers whose values come from HeaderValue objects and are read only on
 * first use. getHeaders builds, once, a map from each name to its non-empty values joined with
 * commas, and caches it. Equality and hashing use the underlying lists, not the joined strings.
 * Builder supplies a default User-Agent taken from the http.agent system property.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements Headers {

    private final Map<String, List<HeaderValue>> headers;
    /**
     * Volatile so that the double-checked locking in getHeaders publishes the finished map to
     * other threads; null means the map is not built yet.
     */
    private volatile Map<String, String> cachedHeaders;

    LazyHeaders(Map<String, List<HeaderValue>> headers) {
        // Wraps the given map in an unmodifiable view without copying it, so the caller must not
        // change that map afterward.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        if (cachedHeaders == null) {
            synchronized (this) {
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(buildHeaderMap());
                }
            }
        }
        return cachedHeaders;
    }

    private Map<String, String> buildHeaderMap() {
        Map<String, String> combinedHeaders = new HashMap<>();
        for (Map.Entry<String, List<HeaderValue>> entry : headers.entrySet()) {
            String value = joinValues(entry.getValue());
            // Names whose values all turn out empty are left out of the map entirely.
            if (!TextUtils.isEmpty(value)) {
                combinedHeaders.put(entry.getKey(), value);
            }
        }

        return combinedHeaders;
    }

    private String joinValues(List<HeaderValue> factories) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = factories.size(); i < size; i++) {
            String value = factories.get(i).getValue();
            if (!TextUtils.isEmpty(value)) {
                // Commas go only between non-empty values, so the list a, empty, b joins to a,b.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{" +
                "headers=" + headers +
                '}';
    }

    static final class StringHeaderFactory implements HeaderValue {
        private final String value;

        StringHeaderFactory(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeaderFactory) {
                StringHeaderFactory other = (StringHeaderFactory) o;
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{" +
                    "value='" + value + '\'' +
                    '}';
        }
    }

    public static final class Builder {
        /**
         * Must stay declared before DEFAULT_HEADERS, because static fields initialize in order and
         * getSanitizedDefaultHeaders reads this one.
         */
        private static final String DEFAULT_USER_AGENT = getDefaultUserAgent();
        private static final Map<String, List<HeaderValue>> DEFAULT_HEADERS =
                getSanitizedDefaultHeaders();

        private boolean copyOnModify = true;
        private Map<String, List<HeaderValue>> headers = DEFAULT_HEADERS;

        private boolean isUserAgentDefault = true;

        static String getDefaultUserAgent() {
            String defaultUserAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                int length = defaultUserAgent.length();
                StringBuilder sb = new StringBuilder(defaultUserAgent.length());
                for (int i = 0; i < length; i++) {
                    char c = defaultUserAgent.charAt(i);
                    // Keeps tab and the printable ASCII range from space to tilde; any other
                    // character, such as a newline or an accented letter, becomes a question mark.
                    // An empty or absent property is returned as it is.
                    if ((c > '\u001f' || c == '\t') && c < '\u007f') {
                        sb.append(c);
                    } else {
                        sb.append('?');
                    }
                }
                defaultUserAgent = sb.toString();
            }
            return defaultUserAgent;
        }

        private static Map<String, List<HeaderValue>> getSanitizedDefaultHeaders() {
            Map<String, List<HeaderValue>> result = new HashMap<>(2);
            // User-Agent is added only when the sanitized value is non-empty; otherwise the
            // default map stays empty.
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                result.put(
                        "User-Agent",
                        Collections.<HeaderValue>singletonList(new StringHeaderFactory(DEFAULT_USER_AGENT)));
            }

            return Collections.unmodifiableMap(result);
        }

        public LazyHeaders build() {
            // Sets copyOnModify before handing over the current map, which LazyHeaders wraps
            // rather than copies.
            copyOnModify = true;
            return new LazyHeaders(headers);
        }
    }
}
