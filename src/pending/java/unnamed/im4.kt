/*
 * Defines im4 and its builder a, which stores OverwritingInputMerger's class name in g().d on
 * creation.
 */
package unnamed

import androidx.work.OverwritingInputMerger

public class im4(builder: a) :
	ru7(builder.d(), builder.g(), builder.e()) {
	class a(workerClass: Class<out androidx.work.c>) :
		ru7.a<a, im4>(workerClass) {
		override fun f(): a {
			return this
		}

		override fun b(): im4 {
			// Throws IllegalArgumentException when both c() and g().j.h() are true; otherwise it
			// builds a new im4 from this builder.
			if (c() && g().j.h()) {
				throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
			} else {
				return im4(this)
			}
		}

		init {
			g().d = OverwritingInputMerger::class.java.getName()
		}
	}

	companion object b {
		@JvmStatic
		public fun e(workerClass: Class<out androidx.work.c>): im4 {
			return a(workerClass).a()
		}
	}
}
