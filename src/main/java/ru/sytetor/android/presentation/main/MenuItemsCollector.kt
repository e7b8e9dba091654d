package ru.sytetor.android.presentation.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

// Refreshes the presenter every time the view model signals an update
internal suspend inline fun CoroutineScope.collectMenuItems(activity: DrawerMainActivity) =
    DrawerMainActivity.getMainViewModelFrom(activity)
        .refreshEvents()
        .distinctUntilChanged()
        .onEach {
            // Equal consecutive events are skipped; loadProfile reloads the profile and the menu
            // built from it. collect() suspends until the flow ends.
            activity.presenter.loadProfile()
        }
        .collect()
