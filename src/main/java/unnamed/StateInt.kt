package unnamed

/** A value that may be absent, for a stream that cannot carry null (Rx). */
data class StateInt<T>(val value: T?)
