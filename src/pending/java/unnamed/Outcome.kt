package unnamed

/**
 * Closed set of variants:
 * - [Success] wraps a [ShapeBounds] and, unless the bounds are uniform, a [ShapePath] built from them.
 * - [Failure] wraps a [Rect2].
 * - [Pending] exposes an optional [ShapePath].
 */
internal sealed class Outcome {

    /** Holds [value]; [deferred] is built from it only when [isUniformBounds] is false. */
    class Success(val value: ShapeBounds) : Outcome() {

        /**
         * This is computed once at construction: null for uniform bounds, otherwise a path holding
         * value.
         */
        val deferred: ShapePath? = if (value.isUniformBounds()) null else createShapePath()
            .apply { add(value) }

        /**
         * Only value takes part in equality; deferred is derived from it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            return result

        }
    }

    /** Holds a [Rect2]. */
    class Failure(
        val reason: Rect2,
    ) : Outcome() {

        /**
         * Two Failures are equal when their reasons are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reason.hashCode()
            return result
        }
    }

    /** Holds an optional [ShapePath]. */
    class Pending protected constructor() : Outcome() {

        /**
         * This is always null, so every Pending equals every other and all hash to 0.
         */
        val deferred: ShapePath? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pending) return false

            if (deferred != other.deferred) return false

            return true
        }

        override fun hashCode(): Int {
            var result = deferred.hashCode()
            return result
        }
    }
}
