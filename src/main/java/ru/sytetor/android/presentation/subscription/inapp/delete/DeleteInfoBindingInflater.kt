/*
 * Inflates the delete-info screen layout into its generated binding. As a plain function object,
 * it can be handed to the base fragment's constructor, and it forwards all three arguments
 * unchanged.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sytetor.android.databinding.FragmentDeleteInfoBinding

internal object DeleteInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteInfoBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDeleteInfoBinding {
        return FragmentDeleteInfoBinding.inflate(inflater, parent, attachToParent)
    }
}
