/*
 * Single shared DefaultHolder2 value, a Failure2, reached through INSTANCE.
 */
package unnamed;

public final class DefaultHolder2 extends Failure2 {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
