package ru.sytetor.android.presentation.subscription.inapp.delete

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sytetor.android.databinding.FragmentDeleteInfoBinding

/**
 * Given to BaseBindingFragment to create the view binding. All three arguments go straight to
 * inflate.
 */
internal object DeleteInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteInfoBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentDeleteInfoBinding {
        return FragmentDeleteInfoBinding.inflate(p1, p2, p3)
    }
}
