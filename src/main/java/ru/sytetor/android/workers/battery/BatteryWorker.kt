/*
 * Adapts lowBatteryNotifier.handleLocation to WorkManager's future-based worker. Its emitted value
 * completes the work, its error fails it, and cancelling the work disposes the subscription.
 * Factory supplies the notifier to each new worker.
 */
package ru.sytetor.android.workers.battery

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import unnamed.LowBatteryNotifier

/**
 * Background check of the battery level that reminds the user of the nearest open station.
 */
class BatteryWorker(
    context: Context,
    params: WorkerParameters,
    private val lowBatteryNotifier: LowBatteryNotifier
) : ListenableWorker(context, params) {

    /**
     * The string the lambda returns only labels the future in its toString, for debugging.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val check = lowBatteryNotifier.handleLocation().subscribe(completer::set, completer::setException)
        // Runnable::run runs the disposal directly on the thread that cancels the work, with no
        // executor in between.
        completer.addCancellationListener({ check.dispose() }, Runnable::run)
        "low battery check"
    }

    /** Creates BatteryWorker with the app's notifier; other workers get WorkManager's default. */
    class Factory(private val lowBatteryNotifier: LowBatteryNotifier) : WorkerFactory() {

        /**
         * Matches the exact class name, so a subclass or any other worker is not built here.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? =
            if (workerClassName == BatteryWorker::class.java.name) {
                BatteryWorker(appContext, workerParameters, lowBatteryNotifier)
            } else {
                null
            }
    }
}
