package unnamed

/**
 * Pair of integer values packed in a single {@code long} value: x in the high 32 bits,
 * y in the low 32 bits.
 */
@JvmInline
value class PackedIntPair(val packedValue: Long) {
  fun extractX(): Int {
    // shr is arithmetic, so a negative x keeps its sign.
    return (packedValue shr 32).toInt();
  }

  fun extractY(): Int {
    // toInt reinterprets the masked bits, so a low word of 0xFFFFFFFF reads back as -1.
    return (packedValue and 0xFFFF_FFFFL).toInt();
  }

  operator fun component1(): Int {
    return extractX();
  }

  operator fun component2(): Int {
    return extractY();
  }

  fun copy(x: Int = extractX(), y: Int = extractY()): PackedIntPair {
    return PackedIntPair(OffsetMath.ofInts(x, y));
  }

  override fun toString(): String {
    return "(" + extractX() + ", " + extractY() + ")";
  }

  companion object {
    val zero: PackedIntPair = PackedIntPair(OffsetMath.ofInts(0, 0));
  }
}
