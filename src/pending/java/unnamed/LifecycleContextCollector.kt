/*
 * Collects a flow while the owner is at least minState, building a fresh CardSdkCollector from the
 * given SDK object and context on each restart. The collect call suspends until the lifecycle is
 * destroyed.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import payment.spay.vq

class LifecycleContextCollector<T>(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val dataFlow: Flow<T>,
    private val cardSdk: vq,
    private val context: Context,
) {
    suspend fun collect() = owner.repeatOnLifecycle(minState) {
        dataFlow.collect(
            CardSdkCollector(
                cardSdk = cardSdk,
                context = context,
            )
        )
    }
}
