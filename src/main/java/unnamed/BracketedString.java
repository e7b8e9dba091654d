/*
 * Holds a string and renders it wrapped in angle brackets, so "a" prints as "<a>".
 */
package unnamed;

public final class BracketedString {
    public final String value;

    public BracketedString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "<" + this.value + ">";
    }
}
