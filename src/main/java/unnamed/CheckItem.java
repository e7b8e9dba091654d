/*
 * Holds one receipt row for a list built on ViewBindingHolder: getLayoutRes names the layout,
 * createBinding wraps the inflated view, and bind fills in the row. The receipt's id and address
 * are not shown; they are only read back through getCheckId and getCheckUrl.
 */
package unnamed;

import android.view.View;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.ItemTransactionHistoryBinding;

/** A payment of a rent in its list, with the receipt it opens (item_transaction_history). */
public final class CheckItem extends ViewBindingHolder<ItemTransactionHistoryBinding> {
    private final String description;
    private final String checkId;
    private final String checkUrl;

    public CheckItem(String description, String checkId, String checkUrl) {
        this.description = description;
        this.checkId = checkId;
        this.checkUrl = checkUrl;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    @Override
    public void bind(ItemTransactionHistoryBinding binding, int position) {
        // The position is ignored, and description is the only field the row displays.
        binding.title.setText(description);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_transaction_history;
    }

    @Override
    protected ItemTransactionHistoryBinding createBinding(View view) {
        return ItemTransactionHistoryBinding.bind(view);
    }
}
