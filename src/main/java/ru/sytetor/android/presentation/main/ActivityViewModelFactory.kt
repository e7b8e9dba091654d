/*
 * Supplies the activity's default ViewModel factory, asking the activity for it afresh each time
 * it is invoked.
 */
package ru.sytetor.android.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactory(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
