package ru.sytetor.android.presentation.base

/**
 * A singleton no-op usable wherever a () -> Unit is required.
 */
internal object EmptyAction : Function0<Unit> {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
