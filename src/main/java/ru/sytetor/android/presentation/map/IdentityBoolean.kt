/*
 * Returns its boolean argument unchanged: true stays true, false stays false.
 */
package ru.sytetor.android.presentation.map

internal fun IdentityBoolean(it: Boolean) = it
