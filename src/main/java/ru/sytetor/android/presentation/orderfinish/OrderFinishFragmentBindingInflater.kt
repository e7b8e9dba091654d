/*
 * Supplies the standard order-finish layout to the base fragment as a plain function that forwards
 * its three arguments to FragmentOrderFinishBinding.inflate.
 */
package ru.sytetor.android.presentation.orderfinish

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.FragmentOrderFinishBinding

internal object OrderFinishFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderFinishBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOrderFinishBinding
        = FragmentOrderFinishBinding.inflate(inflater, parent, attachToParent)
}
