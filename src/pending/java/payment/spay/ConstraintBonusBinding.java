/*
 * Pairs a constraint layout with the bonus composite view inside it; getRoot returns the layout,
 * and the bonus view is reached through its own field, both set once in the constructor.
 */
package payment.spay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import spay.sdk.view.SpayBonusCompositeView;

import unnamed.RootViewBinding;

public final class ConstraintBonusBinding implements RootViewBinding {
    public final SpayBonusCompositeView bonusView;
    public final ConstraintLayout rootLayout;

    public ConstraintBonusBinding(ConstraintLayout constraintLayout, SpayBonusCompositeView spayBonusCompositeView) {
        this.rootLayout = constraintLayout;
        this.bonusView = spayBonusCompositeView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
