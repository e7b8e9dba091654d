/*
 * Full-screen partner banner view driven by PartnersBannerPresenter. showContent fills the image,
 * the button and an optional promocode card from a PartnerBanner, parsing its color strings with
 * fallbacks. Taps on the button, the card and the backdrop frame, and the back key, are forwarded
 * to the presenter. showBanner copies a promocode to the clipboard and shows a custom snackbar at
 * the top, offset by the top inset that applyWindowInsets stores; until insets arrive that offset
 * is 0.
 */
package ru.sytetor.android.presentation.partner_banner

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import ru.sytetor.android.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.databinding.FragmentPartnersBannerBinding
import unnamed.AppUtils
import unnamed.PartnerBanner
import unnamed.BaseBindingFragment
import unnamed.ConfirmDialogFragment
import unnamed.DimensUtils
import unnamed.ErrorDialogBuilder
import unnamed.ExternalIntents
import unnamed.bottomInset
import unnamed.topInset
import unnamed.MapStateListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.ViewAnimator

class PartnersBannerFragment :
    BaseBindingFragment<FragmentPartnersBannerBinding>(FragmentPartnersBannerBinding::inflate),
    MapStateListener,
    PartnerBannerView {

    companion object {
        /**
         * 16 dp in pixels, computed once when the companion loads and added to the top inset to
         * place the snackbar.
         */
        private val bannerMarginDp = DimensUtils.dpToPx(16)
    }

    /**
     * Pixel offset for the copied snackbar; stays 0 until applyWindowInsets runs.
     */
    private var topInset: Int = 0

    @InjectPresenter
    lateinit var presenter: PartnersBannerPresenter

    @ProvidePresenter
    fun providePresenter(): PartnersBannerPresenter {
        return presenter
    }

    private fun showPromocodeCopiedSnackbar() {
        // Empty text and LENGTH_LONG: the visible content comes from the custom layout added
        // below.
        val snackbar = Snackbar.make(this.requireView(), "", Snackbar.LENGTH_LONG)
        (snackbar.view as Snackbar.SnackbarLayout).apply {
            // Gravity TOP with topInset as its margin moves the bar from its usual bottom position
            // to the top of the screen.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.TOP
                topMargin = this@PartnersBannerFragment.topInset
            }
            // Transparent background and zero padding leave only the inflated layout visible.
            setBackgroundColor(Color.TRANSPARENT)

            // Inflated without a parent, so addView supplies its layout params.
            val customSnackbarView: View =
                LayoutInflater.from(requireContext()).inflate(R.layout.dialog_promocode_copied, null)

            // The default snackbar text is hidden, the custom view replaces it
            findViewById<View>(com.google.android.material.R.id.snackbar_text)!!.visibility = View.INVISIBLE
            setPadding(0, 0, 0, 0)

            // Index 0 makes the custom view the first child of the snackbar layout.
            addView(customSnackbarView, 0)
        }
        snackbar.show()
    }

    /**
     * Returning true consumes the back press; the presenter decides what happens next.
     */
    override fun interceptBackPress(): Boolean {
        presenter.onCloseClicked()
        return true
    }

    override fun applyWindowInsets(windowInsets: WindowInsets) {
        insetsApplied = true
        // Example: 16 dp at density 2 is 32 px, plus a 48 px top inset gives topInset 80, while
        // the frame gets only the raw 48 px margin.
        topInset = (bannerMarginDp + windowInsets.topInset()).toInt()

        binding.frameLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = windowInsets.topInset()
        }
        binding.root.apply {
            // Bottom padding keeps content above the bottom inset.
            updatePadding(bottom = windowInsets.bottomInset())
        }
    }

    override fun showErrorApi(message: String?, code: Int?) {
        // A null message falls back to the generic unknown-error string; code is passed through
        // and may be null.
        ErrorDialogBuilder(
            message = message ?: getString(R.string.dialog_error_unknown_message),
            errorCode = code,
            context = requireContext(),
        )
            .buildDialog()
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun showMessage(url: String)  {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets the viewer start outside this activity's task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ExternalIntents.open(requireContext(), intent)
    }

    override fun showBanner(promocode: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        val clip = ClipData.newPlainText("promocode", promocode)
        // The clip is labelled "promocode" and holds the raw promocode text.
        clipboard.setPrimaryClip(clip)
        showPromocodeCopiedSnackbar()
    }

    /**
     * Skip: the command reaches only a view that is attached at that moment and is not replayed
     * later.
     */
    @Skip
    override fun showMessage2(message: String) {
        super.showMessage2(message)
    }

    override fun showContent(bannerModel: PartnerBanner) {
        binding.apply {
            Glide.with(requireContext())
                .load(bannerModel.image)
                .centerCrop()
                .into(imageView)
            button.setText(bannerModel.title)
            // Button tint and bannerImage background share backgroundColor with a white fallback;
            // button text and bannerImage tint share textColor with a black fallback.
            button.backgroundTintList = ColorStateList.valueOf(
                AppUtils.parseColorOrDefault(bannerModel.backgroundColor, Color.WHITE)
            )
            button.setOnClickListener { presenter.onOpenUrlClicked(bannerModel.link) }
            button.setTextColor(
                AppUtils.parseColorOrDefault(bannerModel.textColor, Color.BLACK)
            )
            bannerImage.backgroundTintList = ColorStateList.valueOf(
                AppUtils.parseColorOrDefault(bannerModel.backgroundColor, Color.WHITE)
            )
            bannerImage.imageTintList = ColorStateList.valueOf(
                AppUtils.parseColorOrDefault(bannerModel.textColor, Color.BLACK)
            )
            // The promocode block is shown only for a non-empty promocode. A null or empty one
            // hides cardView, and the !! below relies on this check.
            bannerModel.promocode.takeIf { !it.isNullOrEmpty() }?.let {
                textView2.text = it
                val promocodeTextColor = AppUtils
                    .parseColorOrDefault(bannerModel.promocodeTextColor ?: "", Color.WHITE)
                // Both promocode labels use the same color, with white as the default.
                textView2.setTextColor(promocodeTextColor)
                textView1.setTextColor(promocodeTextColor)
                cardView.setCardBackgroundColor(
                    AppUtils.parseColorOrDefault(bannerModel.promocodeBackgroundColor ?: "", Color.BLACK)
                )
                cardView.setOnClickListener {
                    presenter.onPromoCopied(bannerModel.promocode!!)
                }
            } ?: run {
                ViewAnimator.hide(cardView, false)
            }
        }
    }

    /**
     * AddToEndSingle keeps only the latest showDialog command and replays it when a view
     * reattaches.
     */
    @AddToEndSingle
    override fun showDialog(message: String, code: Int?, title: String) {
        super.showDialog(message, code, title)
    }

    override fun toolbarItem(): ToolbarItem {
        // Empty title, transparent icon and a null onClick give the toolbar no title text and no
        // click action.
        return ToolbarItem(
            title = "",
            toolbarIcon = TopBarIcon.TRANSPARENT,
            onClick = null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the surrounding frame calls the same presenter method as the back key.
        binding.frameLayout.setOnClickListener {
            presenter.onCloseClicked()
        }
    }
}
