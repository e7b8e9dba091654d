package ru.sytetor.android.presentation.modal.terms

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.TermItemBinding

/**
 * Lets the base fragment inflate TermItemBinding through a typed function.
 */
internal object TermsFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TermItemBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TermItemBinding
        = TermItemBinding.inflate(inflater, parent, attachToParent)
}
