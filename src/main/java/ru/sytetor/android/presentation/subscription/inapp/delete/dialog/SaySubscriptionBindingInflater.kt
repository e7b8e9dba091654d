/*
 * Inflates the cancel-reason sheet layout into its generated binding. Being a function object, it
 * can be passed straight to the base dialog fragment's constructor.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sytetor.android.databinding.SaySubscriptionLayoutBinding

internal object SaySubscriptionBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SaySubscriptionLayoutBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SaySubscriptionLayoutBinding {
        return SaySubscriptionLayoutBinding.inflate(inflater, parent, attachToParent)
    }
}
