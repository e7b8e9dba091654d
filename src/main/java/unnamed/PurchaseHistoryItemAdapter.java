/*
 * Describes one purchase history row for a view-binding base class: it names the row layout,
 * builds a typed binding from a given view, and fills the row's two text fields. The context is
 * kept so string resources can be resolved when a row is bound.
 */
package unnamed;

import ru.sytetor.android.R;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import ru.sytetor.android.databinding.PurchaseHistoryItemBinding;

public class PurchaseHistoryItemAdapter extends ViewBindingHolder<PurchaseHistoryItemBinding> {
    private final Context context;

    public PurchaseHistoryItemAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void bind(PurchaseHistoryItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.subtitle.setText(this.context.getString(R.string.purchase_history_item_subtitle));
        viewBinding.title.setText("");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.purchase_history_item;
    }

    @Override
    protected PurchaseHistoryItemBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The generated bind method works on a view whose layout is already inflated, which is the
        // layout named by getLayoutRes.
        PurchaseHistoryItemBinding bind = PurchaseHistoryItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }
}
