/*
 * Holds three integer state codes, 0, 1 and 2, each passed through constant unchanged.
 */
package unnamed

internal class StatusCodes {
	companion object {
		final val STATE_IDLE: Int = constant(0)

		final val STATE_ACTIVE: Int = constant(1)

		final val STATE_DONE: Int = constant(2)

		private fun constant(value: Int): Int = value
	}
}
