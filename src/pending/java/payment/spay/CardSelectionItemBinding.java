/*
 * Inflates and binds the card-selection item: inflate builds the layout, looks up each required
 * child by id in turn, and returns a binding holding them all, or throws naming the first id that
 * is missing. The root is a card view stored twice, as cardView and as cardContainer, and getRoot
 * returns it for the caller to place in a parent.
 */
package payment.spay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SpayBonusCompositeView;

import unnamed.ChildViews;
import unnamed.RootViewBinding;

public final class CardSelectionItemBinding implements RootViewBinding {
    public final CardView cardContainer;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView descriptionText;
    public final SpayBonusCompositeView bonusView;
    public final CardLogoCompositeView cardLogoView;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView titleText;

    /**
     * Arguments arrive in lookup order rather than field order, and inflate passes the same root
     * card for both cardView and cardView2, so the two fields refer to one object.
     */
    public CardSelectionItemBinding(CardView cardView, CardLogoCompositeView cardLogoCompositeView, ConstraintLayout constraintLayout, CardView cardView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, SpayBonusCompositeView spayBonusCompositeView) {
        this.cardView = cardView;
        this.cardLogoView = cardLogoCompositeView;
        this.contentLayout = constraintLayout;
        this.cardContainer = cardView2;
        this.statusIcon = appCompatImageView;
        this.descriptionText = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.bonusView = spayBonusCompositeView;
    }

    /**
     * With z true the item is added to viewGroup right after inflation; with z false viewGroup
     * only supplies layout parameters and the view stays detached.
     */
    public static CardSelectionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns the item itself rather than the parent,
        // which keeps the later cast to CardView valid.
        View inflate = layoutInflater.inflate(R.layout.spay_rv_item_card_selection, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id of the lookup in progress, so the final exception names whichever
        // child was null; a missing status icon, for example, leaves i at spay_rics_iv_status.
        int i = R.id.spay_rics_card_logo_cv;
        CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) ChildViews.find(inflate, R.id.spay_rics_card_logo_cv);
        if (cardLogoCompositeView != null) {
            i = R.id.spay_rics_cl_content_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ChildViews.find(inflate, R.id.spay_rics_cl_content_container);
            if (constraintLayout != null) {
                // The root is cast only after the first two lookups succeed, so a root that is not
                // a CardView throws ClassCastException instead of the missing-view exception.
                CardView cardView = (CardView) inflate;
                i = R.id.spay_rics_iv_status;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ChildViews.find(inflate, R.id.spay_rics_iv_status);
                if (appCompatImageView != null) {
                    i = R.id.spay_rics_tv_card_description;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ChildViews.find(inflate, R.id.spay_rics_tv_card_description);
                    if (appCompatTextView != null) {
                        i = R.id.spay_rics_tv_card_title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ChildViews.find(inflate, R.id.spay_rics_tv_card_title);
                        if (appCompatTextView2 != null) {
                            i = R.id.spay_sbcv_bonus;
                            SpayBonusCompositeView spayBonusCompositeView = (SpayBonusCompositeView) ChildViews.find(inflate, R.id.spay_sbcv_bonus);
                            if (spayBonusCompositeView != null) {
                                return new CardSelectionItemBinding(cardView, cardLogoCompositeView, constraintLayout, cardView, appCompatImageView, appCompatTextView, appCompatTextView2, spayBonusCompositeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id in i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }
}
