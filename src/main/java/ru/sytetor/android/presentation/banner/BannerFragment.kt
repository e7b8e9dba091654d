/*
 * Shows a full-screen promotional banner described by a BannerPresentationModel passed in the
 * arguments, and hands button and close taps to BannerPresenter. newInstance stores the model
 * under the "banner" key, which the argument delegate reads back; it falls back to
 * BannerPresentationModel.STUB. onViewCreated lays out the image, fills the texts, styles the
 * button through bindContent, wires the click and reports the banner as shown. The banner's accept
 * strategy picks the toolbar close icon and the presenter's reaction to the button, and a
 * BannerEventEmpty from the presenter fades in the second group.
 */
package ru.sytetor.android.presentation.banner

import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentBannerBinding
import ru.sytetor.android.presentation.banner.model.BannerPresentationModel
import ru.sytetor.android.view.bz_shadow.CustomShadowParams

import unnamed.ArgumentDelegates
import unnamed.BaseBindingFragment
import androidx.core.content.ContextCompat
import unnamed.MapStateListener
import unnamed.RoundedShadowDrawable
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.ViewAnimator
import unnamed.bottomInset
import unnamed.topInset

class BannerFragment :
    BaseBindingFragment<FragmentBannerBinding>(FragmentBannerBinding::inflate), BannerView, MapStateListener {

    @InjectPresenter
    lateinit var presenter: BannerPresenter

    /**
     * Read from the fragment arguments under the same key newInstance writes; STUB is used when
     * that key is absent.
     */
    private val banner: BannerPresentationModel by ArgumentDelegates.argument(this, "banner", BannerPresentationModel.STUB)

    /**
     * Recomputed on each read. The CLOSE strategy hides the toolbar close icon; otherwise
     * isNewCloseBtn picks LITTLE_CLOSE_RIGHT over CLOSE_RIGHT.
     */
    private val closeButtonStyle
        get() = if (banner.acceptButtonStrategy == BannerPresentationModel.AcceptButtonStrategy.CLOSE) {
            TopBarIcon.HIDE
        } else if (banner.isNewCloseBtn) {
            TopBarIcon.LITTLE_CLOSE_RIGHT
        } else {
            TopBarIcon.CLOSE_RIGHT
        }

    companion object {

        fun newInstance(banner: BannerPresentationModel): BannerFragment {
            val fragment = BannerFragment()
            fragment.arguments = bundleOf("banner" to banner)
            return fragment
        }

    }

    /**
     * Sets the inherited insetsApplied flag, then moves the button down by the top inset and pads
     * the root by the bottom inset. For example, a 24 px top inset gives the button a 24 px top
     * margin, replacing the margin from the layout.
     */
    override fun applyWindowInsets(insets: WindowInsets) {
        insetsApplied = true
        with(binding) {
            button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = insets.topInset()
            }
            val bottomMargin = insets.bottomInset()
            root.updatePadding(bottom = bottomMargin)
        }
    }

    /**
     * A bitmap byte array takes precedence over imgDrawableRes, and when neither is set only the
     * scale at the end is applied. buttonTextColor is passed as a color value in the bitmap branch
     * but resolved as a color resource in the drawable branch.
     */
    private fun bindContent(binding: FragmentBannerBinding) {
        val cornersRadius = resources.getDimension(R.dimen.default_corners_radius)
        val shadowParams = CustomShadowParams.createDefault(R.color.shadowColor, 1.0001f, 1.0001f)
        // Built for both branches, but layered under the button background only when isShadow is
        // true.
        val roundedShadowDrawable = RoundedShadowDrawable(cornersRadius, shadowParams)

        if (banner.imgBitmapByteArray != null) {
            // Decodes the whole array; if the bytes are not a decodable image the result is null,
            // which leaves firstImage without a bitmap.
            val decodedByte = BitmapFactory.decodeByteArray(
                banner.imgBitmapByteArray,
                0,
                banner.imgBitmapByteArray!!.size
            );
            binding.firstImage.setImageBitmap(decodedByte)

            val radius = 14f // corner radius, higher value = more rounded
            // Built in code so the optional buttonBackgroundColor can fill it; with no color it
            // keeps its default unfilled state.
            val buttonBackground = GradientDrawable()
            banner.buttonBackgroundColor?.let { buttonBackground.setColor(it) }
            buttonBackground.cornerRadius = radius

            // The shadow is the first layer, so the button background draws on top of it.
            if (banner.isShadow) {
                binding.button.background = LayerDrawable(arrayOf(roundedShadowDrawable, buttonBackground))
            } else {
                binding.button.background = LayerDrawable(arrayOf(buttonBackground))
            }
            binding.button.setTextColor(banner.buttonTextColor)
        } else if (banner.imgDrawableRes != null) {
            // When buttonBackgroundDrawableRes is null the button keeps its layout background.
            banner.buttonBackgroundDrawableRes?.let {
                if (banner.isShadow) {
                    binding.button.background = LayerDrawable(
                        arrayOf(
                            roundedShadowDrawable,
                            ContextCompat.getDrawable(
                                requireContext(),
                                it
                            )
                        )
                    )
                } else {
                    binding.button.background = LayerDrawable(
                        arrayOf(
                            ContextCompat.getDrawable(
                                requireContext(),
                                it
                            )
                        )
                    )
                }
            }

            // Half-image banners show the drawable in secondImage, so firstImage gets no image
            // from this method.
            if (banner.isHalfImageContent) {
                binding.secondImage.isVisible = true
                binding.secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        banner.imgDrawableRes!!
                    )
                )
            } else {
                binding.firstImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        banner.imgDrawableRes!!
                    )
                )
            }
            // Only banners on the drawable branch can change the divider background.
            banner.backgroundDrawableRes?.let {
                binding.divider.background = ContextCompat.getDrawable(requireContext(), it)
            }
            binding.button.setTextColor(ContextCompat.getColor(requireContext(), banner.buttonTextColor))
        }

        // Runs for every banner, including one with no image, and scales around the view's pivot,
        // which defaults to its centre.
        binding.firstImage.scaleX = banner.scaleBackground;
        binding.firstImage.scaleY = banner.scaleBackground;
    }

    /**
     * API errors are ignored on this screen and nothing is shown.
     */
    override fun showErrorApi(action: String?, code: Int?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Visible exactly when hideTitleSubtitle is false.
            firstGroup.isVisible = !banner.hideTitleSubtitle == true
            // Width and height are always taken from imgLayoutParams. Gravity and each margin are
            // overwritten only when given, so the layout's own values stay otherwise.
            banner.imgLayoutParams?.let { layoutParams ->
                firstImage.updateLayoutParams<FrameLayout.LayoutParams> {
                    width = layoutParams.width
                    height = layoutParams.height
                    layoutParams.gravity?.let { gravity = it }
                    layoutParams.marginBottom?.let { bottomMargin = it }
                    layoutParams.marginTop?.let { topMargin = it }
                    layoutParams.marginEnd?.let { marginEnd = it }
                    layoutParams.marginStart?.let { marginStart = it }
                }
            }

            // The banner is matched by comparing its header text with a string resource. This runs
            // after imgLayoutParams, so for that banner it overrides the width and height set
            // above with wrap-content.
            if (banner.header == getResources().getString(R.string.driver_account_banner_header)) {
                firstImage.updateLayoutParams<FrameLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            // One scale type applies to both images; when it is null both keep the layout's scale
            // type.
            banner.imageScaleType?.let {
                firstImage.scaleType = it
                secondImage.scaleType = it
            }

            firstText.text = banner.addition
            // Text colors are optional color resource ids; without one the text keeps its layout
            // color.
            banner.additionTextColor?.let {
                firstText.setTextColor(ContextCompat.getColor(requireContext(), it))
            }
            thirdText.text = banner.header
            banner.headerTextColor?.let {
                thirdText.setTextColor(ContextCompat.getColor(requireContext(), it))
            }
            secondText.text = banner.description
            banner.descriptionTextColor?.let {
                secondText.setTextColor(ContextCompat.getColor(requireContext(), it))
            }
            button.text = banner.buttonText
            // Called after the texts are set; for half-image banners it can also make secondImage
            // visible.
            bindContent(this)

            button.setOnClickListener { onAcceptClicked() }
            // Reported on every onViewCreated, so a recreated view reports the banner as shown
            // again.
            presenter.trackOfferShown(banner.acceptButtonStrategy)
        }
    }

    /**
     * The callback given here only reports the close to the presenter; the toolbar title is empty.
     */
    override fun toolbarItem(): ToolbarItem =
        ToolbarItem("", closeButtonStyle, {
            presenter.trackCloseOffer(banner.acceptButtonStrategy)
        })


    private fun onAcceptClicked() {
        presenter.onAcceptButtonClicked(banner.acceptButtonStrategy)
    }

    /**
     * BannerEventEmpty is the event the presenter sets after the first attach, and it makes the
     * second group fade in.
     */
    override fun sendEvent(state: BannerEvent) {
        when(state) {
            is BannerEvent.BannerEventEmpty -> {
                with(ViewAnimator) { binding.secondGroup.fadeInBz() }
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): BannerPresenter = presenter

    /**
     * AddToEndSingle keeps only the latest call of this kind in the view state to replay on
     * reattach; the body defers to BannerView's default.
     */
    @AddToEndSingle
    override fun showMessageWithAction(message: String?, code: Int?, messageAction: String?) {
        super<BannerView>.showMessageWithAction(message, code, messageAction)
    }

    /**
     * Skip means the call is not stored, so it reaches only a view that is attached at that
     * moment.
     */
    @Skip
    override fun showMessage(message: String?) {
        super<BannerView>.showMessage(message)
    }

}
