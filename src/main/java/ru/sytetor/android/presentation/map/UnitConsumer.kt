/*
 * Accepts a Unit value and does nothing with it.
 */
package ru.sytetor.android.presentation.map

internal val UnitConsumer: (Unit) -> Unit = {

}
