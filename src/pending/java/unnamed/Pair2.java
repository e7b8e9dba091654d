/*
 * A mutable pair with value equality. equals compares both fields null-safely, hashCode XORs the
 * two field hashes with null counting as 0, and toString prints both fields inside braces.
 */
package unnamed;

public class Pair2<F, S> {
    public F first;
    public S second;

    public Pair2(F f, S s) {
        this.first = f;
        this.second = s;
    }

    private boolean objectsEqual(Object obj, Object obj2) {
        // The same reference, including both being null, counts as equal; otherwise the first
        // object's equals decides.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public boolean equals(Object obj) {
        // Only the class is checked, not the type arguments.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        if (!objectsEqual(pair2.first, this.first) || !objectsEqual(pair2.second, this.second)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        F f = this.first;
        int i3 = 0;
        if (f == null) {
            i = 0;
        } else {
            i = f.hashCode();
        }
        S s = this.second;
        if (s != null) {
            i3 = s.hashCode();
        }
        // Equal hashes cancel out, so Pair2("a", "a") hashes to 0. Since the fields are public and
        // mutable, changing them after the pair is used as a hash key changes its hash.
        return i ^ i3;
    }

    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
