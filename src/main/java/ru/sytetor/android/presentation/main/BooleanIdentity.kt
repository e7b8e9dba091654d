/*
 * Function that returns its Boolean argument unchanged, usable as an identity mapper.
 */
package ru.sytetor.android.presentation.main

private object `BooleanIdentity` : Function1<Boolean, Boolean> {
    override fun invoke(`it`: Boolean): Boolean = `it`
}
