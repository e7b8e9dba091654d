/*
 * Reactive step run after a card response arrives. It records the card, then requests the profile
 * and the user subscription and combines them into one Subscription. The returned Observable
 * carries that single mapped value, so a downstream flatMap can continue the chain with it.
 */
package ru.sytetor.android.presentation.main

import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.card.CardResponse
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse
import unnamed.Subscription

private class CardAddedMapper(
    private val orderMapper: MainPresenter,
) : Function1<CardResponse, ObservableSource<out Subscription>> {
    override fun invoke(it: CardResponse): ObservableSource<out Subscription> {
        // The card is stored before either request is built, so it is recorded even if a later
        // request fails.
        orderMapper.cardStore.setCardAdded(it)
            val block2 = orderMapper.userRepository.profileApi.fetchProfile(
                orderMapper.userRepository.deviceId,
            )
            val block3 = orderMapper.subscribeManager.getUserSubscription()
            // zipWith waits for both sources. An error from either fails the result before
            // subscriptionMapper.map runs.
            return block2.zipWith(
              block3,
              object : BiFunction<UserData, UserSubscribeResponse, Subscription> {
                override fun apply(
                  profile: UserData,
                  userSubscribeResponse: UserSubscribeResponse,
                ): Subscription = orderMapper.subscriptionMapper.map(profile,
                      userSubscribeResponse)
          },
            ).toObservable()
    }
}
