/*
 * Binds an already inflated wallet card view: bind casts the root to ConstraintLayout, looks up
 * the more-cards icon, amount text, card-info text and logo in that order, and returns a binding
 * of all four plus the root. A missing child produces a NullPointerException naming its resource
 * id, and getRoot returns the layout.
 */
package payment.spay;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;

import unnamed.ChildViews;
import unnamed.RootViewBinding;

public final class WalletCardBinding implements RootViewBinding {
    public final AppCompatImageView moreCardsIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView walletAmountText;
    public final AppCompatTextView walletCardInfoText;
    public final CardLogoCompositeView walletLogo;

    /**
     * Parameter order is icon, amount, card info, root, logo; the constructor stores each into the
     * field of matching role.
     */
    public WalletCardBinding(AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout, CardLogoCompositeView cardLogoCompositeView) {
        this.rootLayout = constraintLayout;
        this.moreCardsIcon = appCompatImageView;
        this.walletAmountText = appCompatTextView;
        this.walletCardInfoText = appCompatTextView2;
        this.walletLogo = cardLogoCompositeView;
    }

    public static WalletCardBinding bind(View view) {
        // i receives the failing id only on the failure path; the logo id is set just before its
        // lookup, and the others in the else branches.
        int i;
        // The root is cast before any lookup, so a wrong root type fails with ClassCastException
        // even when all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ChildViews.find(view, R.id.spay_silcw_compound_wallet_iv_more_cards);
        if (appCompatImageView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) ChildViews.find(view, R.id.spay_silcw_tv_wallet_amount);
            if (appCompatTextView != null) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ChildViews.find(view, R.id.spay_silcw_tv_wallet_card_info);
                if (appCompatTextView2 != null) {
                    i = R.id.spay_silcw_wallet_logo_cv;
                    CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) ChildViews.find(view, R.id.spay_silcw_wallet_logo_cv);
                    if (cardLogoCompositeView != null) {
                        return new WalletCardBinding(appCompatImageView, appCompatTextView, appCompatTextView2, constraintLayout, cardLogoCompositeView);
                    }
                } else {
                    i = R.id.spay_silcw_tv_wallet_card_info;
                }
            } else {
                i = R.id.spay_silcw_tv_wallet_amount;
            }
        } else {
            i = R.id.spay_silcw_compound_wallet_iv_more_cards;
        }
        // With no amount text view, for example, i is spay_silcw_tv_wallet_amount, and the message
        // ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
