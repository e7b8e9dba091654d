/*
 * Suspends while collecting flow through a StateFlowCollector that wraps state.
 */
package unnamed

internal class StateFlowCollector2 constructor(
	private val flow: bq6,
	private val state: StateCollector
) {
	public suspend fun invokeSuspend(): Unit {
		flow.collect(StateFlowCollector(state))
	}
}
