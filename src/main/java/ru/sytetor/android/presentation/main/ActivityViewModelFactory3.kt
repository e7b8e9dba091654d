/*
 * Hands out the activity's default ViewModel factory, fetched from the held activity whenever the
 * function is called.
 */
package ru.sytetor.android.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactory3(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
