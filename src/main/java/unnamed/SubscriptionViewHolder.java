/*
 * Fills one subscription item layout from a fixed SubscriptionOption. bind copies the option's
 * strings into text views, turns the day, order-cap and trial-day strings into counts for plural
 * resources, and shows or hides the trial block. A gradient background and card radius are added
 * only when both price strings are present, and the details area is dimmed in every case. The
 * binding is stored only at the end of bind, so getBinding returns null until the first bind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.text.StringsKt;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.ItemSubscribeBinding;

public final class SubscriptionViewHolder extends ViewBindingHolder<ItemSubscribeBinding> {
    private ItemSubscribeBinding binding;
    private final SubscriptionOption subscription;

    public SubscriptionViewHolder(SubscriptionOption subscriptionUiEntity) {
        Intrinsics.checkNotNullParameter(subscriptionUiEntity, "subscriptionUiEntity");
        this.subscription = subscriptionUiEntity;
    }

    @Override
    public void bind(ItemSubscribeBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.nameText.setText(this.subscription.getPriceWithoutSubscription());
        viewBinding.titleText.setText(this.subscription.getPriceSubscription());
        viewBinding.statusText.setText(this.subscription.getCurrencySymbol());
        viewBinding.noteText.setText(this.subscription.getTitle());
        viewBinding.periodText.setText(this.subscription.getDaysCount());
        AppCompatTextView appCompatTextView = viewBinding.priceText;
        Resources resources = appCompatTextView.getResources();
        // toIntOrNull yields null for non-numeric text, so a days value of "30" picks the plural
        // form for 30, while unparsable text falls back to quantity 0.
        Integer daysCount = StringsKt.toIntOrNull(this.subscription.getDaysCount());
        appCompatTextView.setText(resources.getQuantityString(R.plurals.days, daysCount != null ? daysCount.intValue() : 0));
        viewBinding.valueText.setText(this.subscription.getOrdersCap());
        AppCompatTextView appCompatTextView2 = viewBinding.hintText;
        Resources resources2 = appCompatTextView2.getResources();
        // Same parsing rule as the days count: an unparsable order cap is treated as quantity 0.
        Integer ordersCap = StringsKt.toIntOrNull(this.subscription.getOrdersCap());
        appCompatTextView2.setText(resources2.getQuantityString(R.plurals.replacement, ordersCap != null ? ordersCap.intValue() : 0));
        viewBinding.dateText.setText(this.subscription.getCurrencySymbol());
        if (this.subscription.getTrialAvailable()) {
            viewBinding.frame.setVisibility(View.VISIBLE);
            viewBinding.footerText.setText(this.subscription.getTrialCountDay());
            AppCompatTextView appCompatTextView3 = viewBinding.amountText;
            Resources resources3 = appCompatTextView3.getResources();
            Integer trialCountDay = StringsKt.toIntOrNull(this.subscription.getTrialCountDay());
            // Here an unparsable trial length falls back to quantity 1 rather than 0, unlike the
            // two counts above.
            appCompatTextView3.setText(resources3.getQuantityString(R.plurals.days_for_free, trialCountDay != null ? trialCountDay.intValue() : 1));
        } else {
            // Without a trial the whole frame is removed from layout, not just made invisible, so
            // it takes no space.
            viewBinding.frame.setVisibility(View.GONE);
        }
        String discountPrice = this.subscription.getDiscountPrice();
        // Both price strings must be non-null and non-blank for the gradient; otherwise the
        // background and card radius stay as they were.
        if (discountPrice != null && !StringsKt.isBlank(discountPrice)) {
            String originalPrice = this.subscription.getOriginalPrice();
            if (originalPrice != null && !StringsKt.isBlank(originalPrice)) {
                viewBinding.detailsLayout.setBackground(AppUtils.Companion.createGradientDrawable(this.subscription.getOriginalPrice(), this.subscription.getDiscountPrice(), android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM));
                // The dimension is converted to a whole pixel size before it is used as the card
                // radius.
                viewBinding.card.setRadius(viewBinding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.space3));
            }
        }
        // Runs after the optional gradient, so the dimming applies whether or not the gradient was
        // set.
        viewBinding.detailsLayout.setAlpha(0.3f);
        // Stored last, after every view has been filled.
        this.binding = viewBinding;
    }

    @Override
    public int getSpanSize(int position, int spanCount) {
        return position;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_subscribe;
    }

    public final SubscriptionOption getSubscription() {
        return this.subscription;
    }

    public final ItemSubscribeBinding getBinding() {
        return this.binding;
    }

    @Override
    protected ItemSubscribeBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemSubscribeBinding itemBinding = ItemSubscribeBinding.bind(view);
        // Throws if bind returned null, so callers never receive a null binding.
        Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
        return itemBinding;
    }
}
