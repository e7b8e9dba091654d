package unnamed;

/**
 * Бин для получения каких-либо данных
 */
public interface Provider3 {

    /**
     * Returns an untyped Object; nothing here fixes its type or nullability.
     */
    Object provide();
}
