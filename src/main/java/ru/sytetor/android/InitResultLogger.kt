/*
 * Logs the SberPay SDK initialization result to Timber at debug level when invoked.
 */
package ru.sytetor.android

import spay.sdk.api.InitializationResult
import timber.log.Timber

internal object InitResultLogger : (InitializationResult) -> Unit {
  override fun invoke(result: InitializationResult) {
    Timber.d("SberPay SDK initialization result: $result")
  }
}
