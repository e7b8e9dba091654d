package unnamed

/**
 * State of the charge button on the map. It starts ready and visible; a tap while a rental is
 * being started shows the rental as started again (READY).
 */
class DialogIntentViewModel : MviViewModel<ChargeState, DialogIntent, ChargeEffect>(ChargeState()) {
    override suspend fun onIntent(intent: DialogIntent) {
        when (intent) {
            DialogIntent.StartRental -> setState { copy(status = ChargeState.Status.READY) }
            is DialogIntent.SetVisible -> setState { copy(visible = intent.visible) }
        }
    }
}
