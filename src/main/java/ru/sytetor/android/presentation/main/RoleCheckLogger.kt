/*
 * Unit callback that writes a role-check debug message through Timber.
 */
package ru.sytetor.android.presentation.main

import timber.log.Timber

object RoleCheckLogger : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Timber.d("UserRole checking..")
    }
}
