/*
 * Holds a volatile shared string that reset returns to empty.
 */
package unnamed;

public final class ResettableString {
  public volatile String value = "";
  
  public final void reset() {
    this.value = "";
  }
}
