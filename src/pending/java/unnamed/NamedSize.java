/*
 * Pairs a name with a minimum and maximum size and matches candidate names case-insensitively.
 */
package unnamed;

public class NamedSize {
  private final String name;
  
  public final float maxSize;
  
  public final float minSize;
  
  public NamedSize(String name, float minSize, float maxSize) {
    this.name = name;
    this.maxSize = maxSize;
    this.minSize = minSize;
  }
  
  public boolean matchesName(String candidate) {
    boolean bool;
    // Example: a stored name of Large plus a carriage return fails this check for large, then
    // matches below once that last character is cut.
    if (this.name.equalsIgnoreCase(candidate)) {
      bool = true;
    } else if (this.name.endsWith("\r")) {
      String str = this.name;
      // also match when the stored name carries a trailing carriage return
      if (str.substring(0, str.length() - 1).equalsIgnoreCase(candidate)) {
        bool = true;
      } else {
        bool = false;
      }
    } else {
      bool = false;
    } 
    return bool;
  }
}
