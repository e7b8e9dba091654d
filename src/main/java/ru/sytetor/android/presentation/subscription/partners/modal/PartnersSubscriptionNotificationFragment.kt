/*
 * Shows a partner subscription notice in a bottom-sheet dialog. newInstance packs a
 * DataNotification into the arguments, onViewCreated reads it back and hands it to the presenter,
 * and the presenter then drives the view through showNotification and close. showNotification
 * chooses which texts and which button label to show from the notification type. Taps on the close
 * icon, the primary text and the button are debounced and sent to three separate presenter
 * methods.
 */
package ru.sytetor.android.presentation.subscription.partners.modal

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.PartnersSubscriptionNotificationModalBottomBinding

import unnamed.BaseBindingDialogFragment
import unnamed.AppLogger
import unnamed.SubscriptionType

class PartnersSubscriptionNotificationFragment : BaseBindingDialogFragment<PartnersSubscriptionNotificationModalBottomBinding>(
    PartnersSubscriptionNotificationModalBottomBinding::inflate),
    PartnersSubscriptionNotificationView {
    @InjectPresenter
    lateinit var presenter: PartnersSubscriptionNotificationPresenter

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun showErrorApi(message: String?, code: Int?) {
        TODO("Not yet implemented")
    }

    override fun close() {
        dismiss()
    }

    private fun loadImage(imageUrl: String) {
        // The same pixel size is used for width and height, so the logo is decoded into a square
        // box; with no context the size falls back to 0.
        val imageWidth = context?.resources?.getDimensionPixelSize(R.dimen.imageSize) ?: 0
        Glide
            .with(binding.root)
            .asBitmap()
            .override(imageWidth, imageWidth)
            .load(imageUrl)
            .into(binding.imageView)
    }

    override fun showNotification(dataNotification: DataNotification) {
        // Each branch sets the visibility of the three text views itself, so a new type must set
        // all of them explicitly.
        when(dataNotification.type) {
            SubscriptionType.NONE -> {
                // A NONE notice is not meant to reach the view; it is logged and the dialog is
                // closed through the presenter instead of shown empty.
                AppLogger.error("None notification should not be showed")
                presenter.onCloseClick()
            }
            SubscriptionType.WELCOME -> {
                loadImage(dataNotification.logoUrl)
                binding.textPrimary.isVisible = true
                binding.textTertiary.isVisible = true
                binding.textTertiary.text = dataNotification.title
                binding.textSecondary.isVisible = false
                binding.button.text = getString(R.string.label_details)
            }
            // Both end-of-subscription notices share one layout, where the subtitle replaces the
            // primary text.
            SubscriptionType.NOTIFICATION_END_OF_RENTS,
            SubscriptionType.NOTIFICATION_END_OF_LIFETIME -> {
                loadImage(dataNotification.logoUrl)
                binding.textPrimary.isVisible = false
                binding.textTertiary.isVisible = true
                binding.textTertiary.text = dataNotification.title
                binding.textSecondary.isVisible = true
                binding.textSecondary.text = dataNotification.subtitle
                binding.button.text = getString(R.string.partners_subscription_continue)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // debounce lets a click through only after 500 ms without another one, so a burst of taps
        // gives one presenter call, delayed by that interval and delivered on RxJava's computation
        // scheduler.
        RxView.clicks(binding.imageButton)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe (
                {
                    presenter.onCloseClick()
                }
            )

        // The primary text is visible only for WELCOME notices.
        RxView.clicks(binding.textPrimary)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe (
                {
                    presenter.onOpenClick()
                }
            )

        RxView.clicks(binding.button)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe (
                {
                    presenter.onDismissClick()
                }
            )

        // With no arguments, or nothing stored under the key, the presenter is never called and
        // the views keep their layout defaults.
        arguments
            ?.getParcelable<DataNotification>(ARG_NOTIFICATION_DATA)
            ?.let {
                presenter.handleNotification(it)
                // The arguments are kept after the handoff, so a recreated fragment can pass the
                // notification to its presenter again.
            }
    }

    @ProvidePresenter
    fun providePresenter(): PartnersSubscriptionNotificationPresenter = presenter

    companion object {
        private const val ARG_NOTIFICATION_DATA = "ARG_NOTIFICATION_DATA"

        /**
         * Creating the fragment through this method puts the notice where onViewCreated looks for
         * it.
         */
        fun newInstance(dataNotification: DataNotification): PartnersSubscriptionNotificationFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_NOTIFICATION_DATA, dataNotification)
            return PartnersSubscriptionNotificationFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
