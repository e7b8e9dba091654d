/*
 * Gives the activity's ViewModelStore, fetched from the activity whenever this function runs.
 */
package ru.sytetor.android.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStore3(
  private val activity: ComponentActivity,
) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
