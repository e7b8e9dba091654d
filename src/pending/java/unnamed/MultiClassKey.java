/*
 * Mutable hash key made of up to three classes. Since set() can refill an instance, a key must not
 * be changed while it sits in a map, or its hash no longer matches its bucket.
 */
package unnamed;

/**
 * Класс-обёртка для ключа в HashMap, который состоит из двух классов и не только из них
 */
public class MultiClassKey {
    private Class<?> first;
    private Class<?> second;
    private Class<?> third;

    public MultiClassKey() {

    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final MultiClassKey that = (MultiClassKey) o;
        // first and second are dereferenced directly here and in hashCode, so they must be
        // non-null. Only third may be null.
        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        if (!NullSafeEquality.bothNullOrEqual(this.third, that.third)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third hashes as 0, which agrees with equals treating two null thirds as equal.
        result = 31 * result + (null == this.third ? 0 : this.third.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
