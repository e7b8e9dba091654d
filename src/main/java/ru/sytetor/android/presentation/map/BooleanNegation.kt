/*
 * Returns the logical negation of its argument, so true maps to false.
 */
package ru.sytetor.android.presentation.map

internal val BooleanNegation: (Boolean) -> Boolean = {
    !it
}
