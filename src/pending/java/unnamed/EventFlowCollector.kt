/*
 * Collects flow until it completes, handing each value to a FakeBankCollector built around
 * fragment.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class EventFlowCollector constructor(
	private val flow: Flow<Any?>,
	private val fragment: FakeBankFragment
) {
	public suspend fun invokeSuspend(): Unit {
		flow.collect(FakeBankCollector(fragment))
	}
}
