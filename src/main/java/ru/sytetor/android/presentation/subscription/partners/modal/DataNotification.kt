/*
 * Holds one subscription notification's details as a Parcelable value; every property has a
 * default, so a no-argument instance has a null id and type NONE.
 */
package ru.sytetor.android.presentation.subscription.partners.modal

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.SubscriptionType

@SuppressLint("ParcelCreator")
@Parcelize
data class DataNotification(
    val id: Int? = null,
    val expiredAt: String = "",
    val nameSubscription: String = "",
    val title: String = "",
    val subtitle: String = "",
    val logoUrl: String = "",
    val type: SubscriptionType = SubscriptionType.NONE,
) : Parcelable
