/*
 * List row for the purchase history layout. It creates a view binding over the row view, writes
 * the order number into the subtitle, and writes either the order amount or a localized processing
 * label into the title. The order number, amount and context are required at construction. The
 * passed flag may be null, and only its value decides which title is shown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import ru.sytetor.android.R;
import ru.sytetor.android.databinding.PurchaseHistoryItemBinding;

public class PurchaseHistoryItem extends ViewBindingHolder<PurchaseHistoryItemBinding> {
    private final String amountOrder;
    private final Context context;
    private final String orderNumber;
    /**
     * Nullable. When binding, null is treated the same as false.
     */
    private final Boolean passedFlag;

    public PurchaseHistoryItem(String orderNumber, String amountOrder, Boolean bool, Context context) {
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(amountOrder, "amountOrder");
        Intrinsics.checkNotNullParameter(context, "context");
        this.orderNumber = orderNumber;
        this.amountOrder = amountOrder;
        this.passedFlag = bool;
        this.context = context;
    }

    @Override
    protected PurchaseHistoryItemBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PurchaseHistoryItemBinding bind = PurchaseHistoryItemBinding.bind(view);
        // The Kotlin check reports a null from bind(...) by that expression text before the
        // binding is returned.
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    @Override
    @SuppressLint("")
    public void bind(PurchaseHistoryItemBinding purchaseHistoryItemBinding, int i) {
        Intrinsics.checkNotNullParameter(purchaseHistoryItemBinding, "viewBinding");
        purchaseHistoryItemBinding.subtitle.setText(this.orderNumber + "");
        // A null or false flag shows the amount. Only an explicit true replaces the title with the
        // processing string, which is read through the stored context.
        if (Intrinsics.areEqual(this.passedFlag, Boolean.FALSE) || this.passedFlag == null) {
            purchaseHistoryItemBinding.title.setText(this.amountOrder);
        } else {
            purchaseHistoryItemBinding.title.setText(this.context.getString(R.string.processing));
        }
    }

    @Override
    public int getLayoutRes() {
        // The layout that createBinding binds against, so the two must describe the same view
        // tree.
        return R.layout.purchase_history_item;
    }
}
