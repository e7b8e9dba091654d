/*
 * Supplies the activity's ViewModelStore, looked up from the activity each time it is invoked.
 */
package ru.sytetor.android.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStore(
  private val activity: ComponentActivity,
) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
