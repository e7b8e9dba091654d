package ru.sytetor.android.presentation.modal.terms

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.TermItemBinding

/**
 * Lets the base fragment inflate TermItemBinding through a typed function. p3 is attachToParent.
 */
internal object TermsFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TermItemBinding {
	override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TermItemBinding
        = TermItemBinding.inflate(p1, p2, p3)
}
