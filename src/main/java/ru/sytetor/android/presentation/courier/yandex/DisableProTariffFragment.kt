/*
 * Shows a confirmation screen with a close button, a confirm button and a terms text whose second
 * half is a link, and forwards each of these actions to DisableProTariffPresenter. Clicks are
 * debounced and moved to the main thread before they reach the presenter. The fragment also reads
 * a start flag from its arguments and sets how Moxy stores its error commands for replay.
 */
package ru.sytetor.android.presentation.courier.yandex

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import java.util.concurrent.TimeUnit

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentDisableProTariffBinding

import unnamed.BaseBindingFragment
import unnamed.MapStateListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers

class DisableProTariffFragment :
    BaseBindingFragment<FragmentDisableProTariffBinding>(FragmentDisableProTariffBinding::inflate), DisableProTariffView,
    MapStateListener {

    @InjectPresenter
    lateinit var presenter: DisableProTariffPresenter

    /**
     * Read from the ARG_START_CREATE_ORDER argument in onCreate; stays false when the fragment has
     * no arguments.
     */
    private var startCreateOrder: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            startCreateOrder = it.getBoolean(ARG_START_CREATE_ORDER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The terms text needs the inflated binding, so it is built here rather than in onCreate.
        initTermsLink()

        // debounce emits only after 500 ms without another click, so a burst of taps gives one
        // onCloseClick. It emits on a background scheduler, so observeOn moves the event to the
        // main thread before the presenter call.
        RxView.clicks(binding.toolbar.closeButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).safeSubscribe(onNext = {
                presenter.onCloseClick()
            })

        // The same 500 ms debounce means repeated taps confirm only once.
        RxView.clicks(binding.buttonDisable)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).safeSubscribe(onNext = {
                presenter.onConfirmClick()
            })

    }

    /**
     * Joins the two strings with one space and makes only the second part clickable. With
     * firstLink "ab" and second "cd", the message is "ab cd" and the span covers indices 3 to 5,
     * which is "cd".
     */
    private fun initTermsLink() {
        val firstLink = getString(R.string.cooperation_agreement)
        val second = getString(R.string.after_the_expiration_of_the_promotion)
        val message = "$firstLink $second"
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.openSupportLink(URL_COOPERATION_AGREEMENT)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the standard link look (link colour and underline), and the colour
                // is then overridden to white.
                super.updateDrawState(ds)
                ds.color = Color.WHITE
            }
        }
        val spannableTermsText: Spannable = SpannableString(message)
        spannableTermsText.setSpan(
            clickableSpan,
            firstLink.length + 1,
            message.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textFirst.apply {
            text = spannableTermsText
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            // A white highlight stops the pressed link from showing the default highlight colour.
            highlightColor = Color.WHITE
        }
    }

    override fun interceptBackPress() = true

    override fun toolbarItem(): ToolbarItem = ToolbarItem("", TopBarIcon.HIDE, null)

    /**
     * The binder's providePresenter gets the instance through this method.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    // Errors of this kind are not shown on this screen.
    override fun showErrorApi(message: String?, code: Int?) {}

    /**
     * AddToEndSingle keeps only the latest call of this command in the Moxy view state, so a
     * recreated view sees just the most recent error.
     */
    @AddToEndSingle
    override fun showErrorApi(msg: String?, httpCode: Int?, error: String?) {
        super<DisableProTariffView>.showErrorApi(msg, httpCode, error)
    }

    /**
     * Skip sends this only to a view that is attached at that moment and never replays it.
     */
    @Skip
    override fun handleRegistrationForbiddenError(msg: String?) {
        super<DisableProTariffView>.handleRegistrationForbiddenError(msg)
    }

    companion object {
        private const val ARG_START_CREATE_ORDER = "start_create_order"
        private const val URL_COOPERATION_AGREEMENT =
            "https://eda-courier.yandex/ru-ru/moscow/base/vygodnaya-arenda-powerbank-beri-zaryad"
    }
}
