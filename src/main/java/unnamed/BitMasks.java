/*
 * Returns the lowest four bits of an int, so 0x2B gives 0xB.
 */
package unnamed;

import android.annotation.SuppressLint;

public class BitMasks {

  @SuppressLint("WrongConstant")
  public static int lowNibble(int x) {
    final int O_FOUR = 0b1111;
    int v = x;
    int y = v;
    return y & O_FOUR;
  }
}
