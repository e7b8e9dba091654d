/*
 * Declares a decoder that reads a structure's elements by descriptor and index, with one method
 * per primitive type plus inline and serializable elements. The nested defaults class holds static
 * fallbacks that take the decoder as their first argument: a fixed element index, a
 * sequential-decoding flag of false, and a helper that may clear previousValue before forwarding
 * to decodeSerializableElement.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public interface StructuredDecoder {
	
	/**
	 * Its methods are static, so an implementation calls them explicitly and passes itself as the
	 * decoder.
	 */
	public static final class StructuredDecoderDefaults {
		/**
		 * Returns -1 for every descriptor, but the descriptor must still be non-null, because the
		 * null check runs before the return.
		 */
		public static int defaultDecodeElementIndex(StructuredDecoder decoder, PrimitiveType desc) {
			Intrinsics.checkNotNullParameter(desc, "descriptor");
			return -1;
		}
		
		public static Object decodeNullableSerializableElementDefaults(StructuredDecoder decoder, PrimitiveType descriptor, int index, Deserializer deserializer, Object previousValue, int mask, Object handler) {
			// A non-null handler throws before anything is decoded. Only a null handler reaches
			// decodeSerializableElement.
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
			} else {
				// Bit 3 of the mask marks previousValue as omitted by the caller.
				if ((mask & 8) != 0) {
					previousValue = null;
				}
				
				// With mask 8 and a null handler this receives null as previousValue, while with
				// mask 0 it receives the caller's value unchanged.
				return decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue);
			}
		}
		
		/**
		 * Ignores the decoder and returns false whatever its state.
		 */
		public static boolean defaultDecodeSequentially(StructuredDecoder decoder) {
			return false;
		}
	}

	SerialModule getSerializersModule();

	void endStructure(PrimitiveType descriptor);

	boolean decodeSequentially();

	/**
	 * An implementation may delegate to defaultDecodeElementIndex, which returns -1 for any
	 * non-null descriptor.
	 */
	int decodeElementIndex(PrimitiveType descriptor);

	int decodeCollectionSize(PrimitiveType descriptor);

	boolean decodeBooleanElement(PrimitiveType descriptor, int index);

	byte decodeByteElement(PrimitiveType descriptor, int index);

	short decodeShortElement(PrimitiveType descriptor, int index);

	int decodeIntElement(PrimitiveType descriptor, int index);

	long decodeLongElement(PrimitiveType descriptor, int index);

	float decodeFloatElement(PrimitiveType descriptor, int index);

	double decodeDoubleElement(PrimitiveType descriptor, int index);

	char decodeCharElement(PrimitiveType descriptor, int index);

	String decodeStringElement(PrimitiveType descriptor, int index);

	InlineDecoder decodeInlineElement(PrimitiveType descriptor, int index);

	<T> T decodeSerializableElement(PrimitiveType descriptor, int index, Deserializer<T> deserializer, T previousValue);

	<T> T decodeNullableSerializableElement(PrimitiveType descriptor, int index, Deserializer<T> deserializer, T previousValue);
}
