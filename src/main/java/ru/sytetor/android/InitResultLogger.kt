package ru.sytetor.android

import spay.sdk.api.InitializationResult
import unnamed.Logger

internal object InitResultLogger : (InitializationResult) -> Unit {
  /**
   * Only logs the result and changes no app state.
   */
  override fun invoke(result: InitializationResult) {
    Logger.log("SberPay SDK initialization result: $result")
  }
}
