/*
 * List row that shows one subscription payment from a SubscriptionUiEntity and reports cheque taps
 * through a shared RxJava Subject. getLayoutRes names the item_history_layout resource,
 * createBinding wraps its view, and bind fills the texts. bind also shows or hides the cheque
 * button and, when two extra strings are present, sets a rounded gradient background on the card.
 * A tap emits the cheque string to onCheckClickSubject, and whoever subscribes to that subject
 * decides what the tap does.
 */
package unnamed;

import ru.sytetor.android.R;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import io.reactivex.subjects.Subject;
import android.view.View;
import android.widget.TextView;

import ru.sytetor.android.databinding.ItemHistoryLayoutBinding;

public final class SubscriptionHistoryItem extends ViewBindingHolder<ItemHistoryLayoutBinding> {
    private ItemHistoryLayoutBinding binding;
    private final Subject<String> onCheckClickSubject;
    private final SubscriptionUiEntity subscriptionUiEntity;

    public SubscriptionHistoryItem(SubscriptionUiEntity subscriptionUiEntity, Subject<String> onCheckClickSubject) {
        super();
        Intrinsics.checkNotNullParameter(subscriptionUiEntity, "subscriptionUiEntity");
        Intrinsics.checkNotNullParameter(onCheckClickSubject, "onCheckClickSubject");
        this.subscriptionUiEntity = subscriptionUiEntity;
        this.onCheckClickSubject = onCheckClickSubject;
    }

    /**
     * Target of the status button's listener. It forwards the cheque value captured when bind ran;
     * it does not read the entity again.
     */
    private static final void onChequeClick(SubscriptionHistoryItem this$0, String cheque, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cheque, "$cheque");
        this$0.onCheckClickSubject.onNext(cheque);
    }

    /**
     * Fills every view from the entity each time it is called. The cheque button and its listener
     * are set on both branches, so a binding used again keeps nothing from an earlier bind.
     */
    @Override
    public void bind(ItemHistoryLayoutBinding viewBinding, int i) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Object[] formatArgs = new Object[2];
        Context context = viewBinding.getRoot().getContext();
        TextView textView = viewBinding.title;
        // The price is format argument 1 and the localized currency name is argument 2 of
        // subscription_history_price.
        formatArgs[0] = this.subscriptionUiEntity.getPriceSubscription();
        Currency2 currency = this.subscriptionUiEntity.getCurrency();
        Intrinsics.checkNotNull(context);
        formatArgs[1] = currency.localizedName(context);
        textView.setText(context.getString(R.string.subscription_history_price, formatArgs));
        // Each view receives the entity value shown, whatever its name suggests: amount gets
        // getDatePeriod, date gets getDateTitle, time gets getLastCard and label gets getTitle.
        viewBinding.amount.setText(this.subscriptionUiEntity.getDatePeriod());
        viewBinding.date.setText(this.subscriptionUiEntity.getDateTitle());
        viewBinding.time.setText(this.subscriptionUiEntity.getLastCard());
        viewBinding.label.setText(this.subscriptionUiEntity.getTitle());
        // getPeriodLabel supplies the cheque value. A null value hides the status button and
        // removes its listener, while a non-null value shows the button and captures this value in
        // the listener.
        String cheque = this.subscriptionUiEntity.getPeriodLabel();
        if (cheque != null) {
            viewBinding.status.setVisibility(View.VISIBLE);
            viewBinding.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SubscriptionHistoryItem.onChequeClick(SubscriptionHistoryItem.this, cheque, view);
                }
            });
        } else {
            viewBinding.status.setVisibility(View.GONE);
            viewBinding.status.setOnClickListener(null);
        }
        this.binding = viewBinding;
        // The gradient is applied only when both status and priceHint are non-null and non-blank.
        // Otherwise setBackground is not called at all.
        String status = this.subscriptionUiEntity.getStatus();
        if (status != null && !kotlin.text.StringsKt.isBlank(status)) {
            String priceHint = this.subscriptionUiEntity.getPriceHint();
            if (priceHint != null && !kotlin.text.StringsKt.isBlank(priceHint)) {
                GradientDrawable drawable = AppUtils.Companion.createGradientDrawable(
                        this.subscriptionUiEntity.getPriceHint(), this.subscriptionUiEntity.getStatus(), GradientDrawable.Orientation.TOP_BOTTOM);
                // getDimensionPixelSize converts history_card_corner_radius to a whole number of
                // pixels before it is used as the corner radius.
                drawable.setCornerRadius(viewBinding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.history_card_corner_radius));
                viewBinding.card.setBackground(drawable);
            }
        }
    }

    /**
     * ItemHistoryLayoutBinding.bind looks up the child views of an already inflated view by id,
     * and the generated code throws if a required one is missing.
     */
    @Override
    protected ItemHistoryLayoutBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemHistoryLayoutBinding bind = ItemHistoryLayoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_history_layout;
    }

    @Override
    public int getSpanSize(int i, int position) {
        // Returns the first argument unchanged, whatever the position. For example, an argument of
        // 3 gives a span of 3 at every position.
        return i;
    }
}
