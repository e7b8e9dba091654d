package ru.sytetor.android.presentation.main

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Shared by DrawerMainActivity and the screens it hosts: a screen that changed what the drawer shows
 * (country, card, sign-in) calls refresh(), and the activity reloads the profile and the menu.
 */
class MainViewModel : ViewModel() {
    private var refreshCount = 0
    private val refreshes = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun refresh() {
        refreshes.tryEmit(++refreshCount)
    }

    /** One distinct number per refresh() call. */
    fun refreshEvents(): Flow<Int> = refreshes
}
