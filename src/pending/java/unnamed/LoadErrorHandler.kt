/*
 * On failure, calls b on the current state with the error code as text and displayError true, sets
 * that as the view state, then reports the throwable with the same code.
 */
package unnamed

internal class LoadErrorHandler(
    private val vm: PowerBankCheckViewModel,
    private val errorCode: Int,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        vm.setViewState(
            (vm.state.u())
                .b(
                    loadError = errorCode.toString(),
                    displayError = true,
                ),
        )
        vm.errorHandler.e(it, errorCode.toString())
    }
}
