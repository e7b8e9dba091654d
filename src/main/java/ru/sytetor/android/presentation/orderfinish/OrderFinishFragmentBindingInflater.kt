package ru.sytetor.android.presentation.orderfinish

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.FragmentOrderFinishBinding

/**
 * Lets the base fragment inflate FragmentOrderFinishBinding through a typed function. Only the
 * default layout goes through it.
 */
internal object OrderFinishFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderFinishBinding {
	override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentOrderFinishBinding
        = FragmentOrderFinishBinding.inflate(p1, p2, p3)
}
