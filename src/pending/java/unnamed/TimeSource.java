/*
 * Abstract clock whose subclasses supply the current reading in milliseconds.
 */
package unnamed;

public abstract class TimeSource {

    public abstract long readMillis();
}
