package unnamed;

/**
 * A mutable holder for a string with a public field.
 */
public final class StringHolder {
    /**
     * Starts as null until assigned. Callers read and write it directly.
     */
    public String value;
}
