/*
 * Builds the payment-plan pipeline for one request. It asks the repository for an optional
 * context-data flow and, only when paying with bonuses, builds an optional bonuses flow. It then
 * merges plansFlow with one of them, or uses plansFlow alone, and passes the result through
 * PaymentPlanFlow and PaymentPlanCollector, using ioDispatcher and scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

internal class PaymentPlanCombiner constructor(
	private val request: PaymentPlanRequest,
	private val repository: PaymentPlanRepository,
	private val plansFlow: Flow<Any?>,
	private val ioDispatcher: CoroutineContext2
) {
	public suspend fun invokeSuspend(scope: CoroutineScope): PaymentPlanRequest {
		val orderId: String = request.orderId
		// A null result leaves the merge to the bonuses branch or to plansFlow alone.
		val contextDataFlow: Flow<Any?>? = repository.loadContextDataFlow(orderId, request.bnplPlanRequestBody)
		val spasibo: SpasiboBonusesRequestBody? = request.spasiboBonusesRequestBody
		val bonusesFlow: Flow<Any?>?
		if ((repository.paymentStateHolder as AmountLimit).currentPayStrategy() == PayStrategy.PayWithBonuses && spasibo != null) {
			// This branch needs both a non-null spasibo body and the PayWithBonuses strategy;
			// otherwise bonusesFlow stays null.
			bonusesFlow = o62.x(
				SpasiboBonusesFlowBlock(repository.bonusesDataSource, SpasiboBonusesParams(orderId, spasibo), cj1.b(), null)
			)
		} else {
			bonusesFlow = null
		}

		// Plans are combined with the context data if present, else with the bonuses if present
		val mergedFlow: Flow<Any?>
		if (contextDataFlow != null) {
			mergedFlow = o62.M(plansFlow, contextDataFlow, PlansWithContextDataCombiner(null))
		} else if (bonusesFlow != null) {
			mergedFlow = o62.M(plansFlow, bonusesFlow, PlansWithBonusesCombiner(null))
		} else {
			mergedFlow = o62.K(plansFlow, OrderScreenSuspendLambda(null))
		}

		o62.B(
			o62.E(
			o62.A(PaymentPlanFlow(mergedFlow, repository, request, ioDispatcher), ioDispatcher),
		PaymentPlanCollector(repository, null)
			), scope
		)

		// Returns the same request it was given.
		return request
	}
}
