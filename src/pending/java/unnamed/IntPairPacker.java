/*
 * Packs an int into the high 32 bits of a long with zero low bits, and reads it back.
 */
package unnamed;

public final class IntPairPacker {

  /**
   * 构建: 高32位为 i, 低32位为 0
   */
  public static final long pack(int i) {
    long m;
    m = i;
    return PackedInts.of(m << 32 | 0 & 0xffffffffL);
  }

  /**
   * 取高32位
   */
  public static final int unpackHigh(long j) {
    long l;
    l = j;
    return (int) (l >> 32);
  }
}
