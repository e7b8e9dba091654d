/*
 * Inflates the drawer main activity's view binding from a given LayoutInflater; one stateless
 * object serves every call.
 */
package ru.sytetor.android.presentation.main

import android.view.LayoutInflater

import ru.sytetor.android.databinding.ActivityDrawerMainBinding

internal object BindingInflater : (LayoutInflater) -> ActivityDrawerMainBinding {
  public override fun invoke(layoutInflater: LayoutInflater): ActivityDrawerMainBinding =
      ActivityDrawerMainBinding.inflate(layoutInflater)
}
