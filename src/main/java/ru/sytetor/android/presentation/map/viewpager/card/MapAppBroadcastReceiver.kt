package ru.sytetor.android.presentation.map.viewpager.card

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import unnamed.EventTracker

/**
 * Told by the system which maps app the user chose for a route to a station (the chooser's
 * EXTRA_CHOSEN_COMPONENT), and records the choice.
 */
class MapAppBroadcastReceiver : BroadcastReceiver() {
    lateinit var eventTracker: EventTracker

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        eventTracker.trackEventWithPairs("make_route_map_app", "app" to chosen.packageName)
    }
}
