/*
 * Returns the activity's default ViewModelProvider factory, read from the activity on every
 * invocation rather than stored here.
 */
package ru.sytetor.android.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactory2(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
