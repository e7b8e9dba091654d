/*
 * Maps Kotlin class tokens to built-in ElementSerializer instances and answers lookups from that
 * table. The table is built once, when the class initializes, by wrapping each Java class with
 * Reflection.getOrCreateKotlinClass and pairing it with the result of a BuiltinSerializers
 * factory. serializerFor is the only reader of the private map: it checks its argument for null
 * and then does a plain map lookup, so a type absent from the table yields null rather than any
 * fallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

import kotlin.Unit;

/**
 * Built-in serializers for primitive, array, unsigned and a few other types, keyed by their class.
 */
public final class TypeSerializers {

  /**
   * Holds 27 entries. Most primitive classes such as char.class sit next to their array class, and
   * the Kotlin unsigned types sit next to their array types. linkedMapOf keeps insertion order,
   * which matters only to iteration, not to get. If a new pair reused an existing key, the later
   * pair would replace the earlier one. A lookup hits only when the caller's Taggable equals one
   * of these keys.
   */
  private static final Map<Taggable<? extends Object> ,ElementSerializer<? extends Object>>
  serializers = MapsKt.linkedMapOf(
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(String.class), BuiltinSerializers.stringSerializer(
              Defaults.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(char.class), BuiltinSerializers.charSerializer(CharCompanion.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(char[].class), BuiltinSerializers.charArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(double.class), BuiltinSerializers.doubleSerializer(DoubleCompanion.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(double[].class), BuiltinSerializers.doubleArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(float.class), BuiltinSerializers.floatSerializer(FloatCompanion.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(float[].class), BuiltinSerializers.floatArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(long.class), BuiltinSerializers.longSerializer(LongCompanion.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(long[].class), BuiltinSerializers.longArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(ULong.class), BuiltinSerializers.uLongSerializer(ULong.Companion)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(ULongArray.class), BuiltinSerializers.uLongArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(int.class), BuiltinSerializers.intSerializer(IntCompanion.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(int[].class), BuiltinSerializers.intArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(UInt.class), BuiltinSerializers.uIntSerializer(UInt.Companion)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(UIntArray.class), BuiltinSerializers.uIntArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(short.class), BuiltinSerializers.shortSerializer(ShortCompanion.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(short[].class), BuiltinSerializers.shortArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(UShort.class), BuiltinSerializers.uShortSerializer(UShort.Companion)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(UShortArray.class), BuiltinSerializers.uShortArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(byte.class), BuiltinSerializers.byteSerializer(NoOpHolder.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(byte[].class), BuiltinSerializers.byteArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(UnsignedByte.class), BuiltinSerializers.uByteSerializer(UnsignedByte.Companion)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(UByteArray.class), BuiltinSerializers.uByteArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(boolean.class), BuiltinSerializers.booleanSerializer(BooleanCompanion.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(boolean[].class), BuiltinSerializers.booleanArraySerializer()),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(Unit.class), BuiltinSerializers.unitSerializer(Unit.INSTANCE)),
      PairKt.pairOf(Reflection.getOrCreateKotlinClass(ObjectWrapper.class), BuiltinSerializers.objectSerializer(ObjectWrapper.Companion))
  );

    /**
     * Looks up the built-in `ElementSerializer` for a given type.
     *
     * @param x the type to find a matching serializer for
     * @return the `ElementSerializer` matching this type, or `null` if this
     * type is not in the map.
     */
  public static <T> ElementSerializer<T> serializerFor(Taggable<T> x) {
    // Throws before the map is touched when the argument is null, and the message names the
    // receiver as <this>.
    Intrinsics.checkNotNullParameter(x, "<this>");
    // The cast is unchecked because the map does not tie a key's type to its serializer's type.
    // Correctness rests on each pair above matching, for example int.class with the int
    // serializer.
    return (ElementSerializer<T>) serializers.get(x);
  }

}
