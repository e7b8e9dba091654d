/*
 * Callback for Unit results that does nothing with the value.
 */
package ru.sytetor.android.presentation.main

object IgnoreUnit : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
