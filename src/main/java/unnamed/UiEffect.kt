package unnamed

/**
 * A one-time effect a sheet's view model sends to its view (BaseBindingBottomSheet).
 */
interface UiEffect
