/*
 * Declares one query that lets callers ask whether an implementing object has been dismissed.
 */
package unnamed;

public interface Dismissible {

  boolean isDismissed();

}
