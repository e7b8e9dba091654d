package ru.sytetor.android.presentation.subscription.inapp.delete.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sytetor.android.databinding.SaySubscriptionLayoutBinding

/**
 * Given to BaseBindingDialogFragment to create the view binding. All three arguments are passed
 * straight to inflate.
 */
internal object SaySubscriptionBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SaySubscriptionLayoutBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SaySubscriptionLayoutBinding {
        return SaySubscriptionLayoutBinding.inflate(p1, p2, p3)
    }
}
