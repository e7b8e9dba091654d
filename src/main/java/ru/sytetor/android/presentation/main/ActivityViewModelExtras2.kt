/*
 * Supplies ViewModel creation extras, preferring the optional producer's result and falling back
 * to the activity's default extras when it is null.
 */
package ru.sytetor.android.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityViewModelExtras2(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity,
) : () -> CreationExtras {
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
