package ru.sytetor.android.presentation.main

object RoleCheckLogger : (Unit) -> Unit {
    /**
     * Logs a fixed message; the Unit argument carries nothing.
     */
    override fun invoke(unit: Unit) {
        Logger.log("UserRole checking..")
    }
}
