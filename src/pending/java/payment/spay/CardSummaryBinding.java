/*
 * Binds an already inflated card summary view: bind looks up the logo, the more-cards icon and the
 * two text views under the given root, then builds the binding, or throws a NullPointerException
 * naming the id that was missing. The root itself must be a ConstraintLayout and is what getRoot
 * returns.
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

public final class CardSummaryBinding implements RootViewBinding {
    public final CardLogoCompositeView cardLogoView;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView moreCardsIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order: icon, description, title, root, logo.
     */
    public CardSummaryBinding(AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout, CardLogoCompositeView cardLogoCompositeView) {
        this.rootLayout = constraintLayout;
        this.cardLogoView = cardLogoCompositeView;
        this.moreCardsIcon = appCompatImageView;
        this.descriptionText = appCompatTextView;
        this.titleText = appCompatTextView2;
    }

    public static CardSummaryBinding bind(View view) {
        // i is set on each failure path to the id whose lookup failed; for the text views it is
        // set before the lookup, and for the logo and icon in the else branches.
        int i;
        CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) ChildViews.find(view, R.id.spay_silsc_card_logo_cv);
        if (cardLogoCompositeView != null) {
            // The cast happens only once the logo is found, so a missing logo is reported before a
            // wrong root type.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ChildViews.find(view, R.id.spay_silsc_iv_more_cards);
            if (appCompatImageView != null) {
                i = R.id.spay_silsc_tv_card_description;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ChildViews.find(view, R.id.spay_silsc_tv_card_description);
                if (appCompatTextView != null) {
                    i = R.id.spay_silsc_tv_card_title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ChildViews.find(view, R.id.spay_silsc_tv_card_title);
                    if (appCompatTextView2 != null) {
                        return new CardSummaryBinding(appCompatImageView, appCompatTextView, appCompatTextView2, constraintLayout, cardLogoCompositeView);
                    }
                }
            } else {
                i = R.id.spay_silsc_iv_more_cards;
            }
        } else {
            i = R.id.spay_silsc_card_logo_cv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
