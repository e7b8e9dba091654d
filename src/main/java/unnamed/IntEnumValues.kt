/*
 * Wraps an Int as an inline value type whose companion exposes named instances.
 */
package unnamed

@JvmInline
public value class IntEnumValues(private val value: Int) {

    public companion object {

        public val Option0: IntEnumValues = IntEnumValues(0)

        public val Option1: IntEnumValues = IntEnumValues(1)

        /**
         * Option3 wraps 2 and Option2 wraps 4, so compare by instance, not by the digit in the
         * name.
         */
        public val Option3: IntEnumValues = IntEnumValues(2)

        private val Option4: IntEnumValues = IntEnumValues(3)

        public val Option2: IntEnumValues = IntEnumValues(4)
    }
}
