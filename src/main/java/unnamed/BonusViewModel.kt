/*
 * Drives the bonus screen: it loads the user's bonuses and profile zone, activates an entered
 * bonus, offers a pending bonus, and turns actions into state updates, analytics events or
 * navigation. onIntent is the single dispatcher for actions. onInitialized and the LoadingState
 * action both show loading and call fetchInitial. Background work runs through ioCoroutine with
 * one of two error handlers. Each handler turns a parsed HTTP error message into a
 * message-carrying action and any other failure into a generic error action.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import ru.sytetor.android.presentation.payment.card.PaymentZone

class BonusViewModel(
    private val bonusManager: BonusManager,
    private val getBonusesUseCase: GetBonusesUseCase,
    private val getProfileRemoteUseCase: GetProfileRemoteUseCase,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val activateBonusUseCase: ActivateBonusUseCase,
    private val router: ScreenNavigator
) : MviViewModel<BonusState, ResultState, Any>(
    BonusState()
) {
    /**
     * Used for the initial load. An HTTP failure whose body yields an error message becomes
     * ResultState.HttpError. Any other failure becomes ClosedState, which onIntent maps to the
     * unknown-error state.
     */
    private val bonusErrorHandler = errorHandler { throwable ->
        if (throwable is HttpException) {
            val message = ApiErrorParser.parse(throwable)?.error
            if (message != null) {
                intent(ResultState.HttpError.of(ResultState.HttpError.checkMessage(message)))
                return@errorHandler
            }
        }
        intent(ResultState.ClosedState.INSTANCE)
    }

    /**
     * Used for bonus activation. It parses errors the same way but emits the bonus-specific error
     * actions.
     */
    private val cardErrorHandler = errorHandler { throwable ->
        if (throwable is HttpException) {
            val message = ApiErrorParser.parse(throwable)?.error
            if (message != null) {
                intent(BonusHttpError.create(BonusHttpError.normalize(message)))
                return@errorHandler
            }
        }
        intent(BonusUnknownError)
    }
    /**
     * Reads and writes go through the ZoneStorage delegate, so the zone set in fetchInitial is the
     * one later used to build the gift screen.
     */
    private var zone: PaymentZone by ZoneStorage.instance.zoneDelegate()

    private fun fetchInitial() {
        ioCoroutine(bonusErrorHandler) {
            // Bonuses load in parallel with the profile request
            val bonusesAsync = async { getBonusesUseCase.execute() }
            zone = getProfileRemoteUseCase.execute().zone()
            // State is only updated once both calls succeed. A failure in either skips setState
            // and goes to bonusErrorHandler.
            val bonus = bonusesAsync.await()
            setState(state.applyBonus(bonus))
        }
    }

    override suspend fun onIntent(action: ResultState) {
        when (action) {
            is ResultState.IdleState -> router.setRootScreen(ActivationBonusScreen(false))
            is ResultState.QRWritingError -> {
                AppLogger.error(action.exception)
                setState(state.withUnknownError())
            }

            is ResultState.HttpError -> setState(state.withHttpError(action.message))
            ResultState.ClosedState.INSTANCE -> {
                setState(state.withUnknownError())
            }

            is ResultState.CancelledState -> router.setRootScreen(
                GiftTildaScreen(
                    zone.zoneCode(),
                )
            )

            ResultState.LoadingState.INSTANCE -> onInitialized()
            is ResultState.StartedState -> sendAnalUseCase.sendEvent("bonus_share")
            is ResultState.EmptyState -> sendAnalUseCase.sendEvent("bonus_my_copy")
            LoadPendingBonus.instance -> {
                // first() takes only the current pending bonus. When it is null, nothing is
                // dispatched.
                bonusManager.pendingBonus().first()?.let {
                    intent(SuggestedBonus.create(SuggestedBonus.normalize(it)))
                }
            }
            is BonusActivation -> {
                sendAnalUseCase.sendEvent("bonus_activate")
                ioCoroutine(cardErrorHandler) {
                    val success = activateBonusUseCase.execute(action.enteredBonus, false)
                    // A false result is reported the same way as a non-HTTP exception.
                    if (success) intent(BonusActivationSuccess) else intent(BonusUnknownError)
                }
            }

            is BonusActivationSuccess -> {
                // Reloads bonuses and zone after a successful activation, then resets the
                // navigator.
                fetchInitial()
                router.reset()
            }

            else -> {}
        }
    }

    override fun onInitialized() {
        setState(state.withLoading())
        fetchInitial()
    }
}
