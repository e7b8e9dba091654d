package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.PurchaseHistoryItemBinding;

public class PurchaseHistoryItem extends ViewBindingHolder<PurchaseHistoryItemBinding> {
    private final String amountOrder;
    private final Context context;
    private final String orderNumber;
    private final Boolean passedFlag;

    public PurchaseHistoryItem(String str, String str2, Boolean bool, Context context) {
        NullChecks.checkNotNullParameter(str, "orderNumber");
        NullChecks.checkNotNullParameter(str2, "amountOrder");
        NullChecks.checkNotNullParameter(context, "context");
        this.orderNumber = str;
        this.amountOrder = str2;
        this.passedFlag = bool;
        this.context = context;
    }

    @Override
    protected PurchaseHistoryItemBinding createBinding(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        PurchaseHistoryItemBinding bind = PurchaseHistoryItemBinding.bind(view);
        NullChecks.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    @Override
    @SuppressLint("")
    public void bind(PurchaseHistoryItemBinding purchaseHistoryItemBinding, int i) {
        NullChecks.checkNotNullParameter(purchaseHistoryItemBinding, "viewBinding");
        purchaseHistoryItemBinding.subtitle.setText(this.orderNumber + "");
        if (NullChecks.areEqual(this.passedFlag, Boolean.FALSE) || this.passedFlag == null) {
            purchaseHistoryItemBinding.title.setText(this.amountOrder);
        } else {
            purchaseHistoryItemBinding.title.setText(this.context.getString(R.string.processing));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.purchase_history_item;
    }
}
