/*
 * Key and value pair whose value is a nullable Long, with booleans stored as 1 or 0. Equality and
 * hashing use both the key and the value.
 */
package unnamed;

public final class Preference {
    private final String key;
    private final Long value;

    public Preference(String key, Long l) {
        // The key is required; the value may be null.
        Checks.checkParameterNotNull(key, "key");
        this.key = key;
        this.value = l;
    }

    public final String getKey() {
        return this.key;
    }

    public final Long getValue() {
        return this.value;
    }

    public Preference(String key, boolean z) {
        // true becomes 1L and false becomes 0L, so Preference(k, true) equals Preference(k, 1L).
        this(key, Long.valueOf(z ? 1L : 0L));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        if (!Checks.areEqual(this.key, preference.key)) {
            return false;
        }
        return Checks.areEqual(this.value, preference.value);
    }

    @Override
    public int hashCode() {
        int hashCode = this.key.hashCode();
        Long l = this.value;
        // A null value adds 0, so the hash is then 31 times the key's hash.
        return (hashCode * 31) + (l == null ? 0 : l.hashCode());
    }

    @Override
    public String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
