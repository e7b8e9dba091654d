/*
 * Shows the purchase history as date sections in a RecyclerView with endless scrolling. The
 * presenter pushes orders through showOrders, which adds one section per map key, and showLoader
 * puts a loader item at position 0. Scrolling or tapping the loader asks for the next page. Errors
 * hide the list and show the header layout. The scroll listener is added in onViewCreated and
 * removed in onDestroyView, and both steps need a LinearLayoutManager on the list.
 */
package ru.sytetor.android.presentation.profile.history;

import ru.sytetor.android.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentPurchaseHistoryBinding;

import unnamed.BaseBindingFragment;
import unnamed.EndlessScrollListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemClickListener;
import unnamed.SectionItem;
import unnamed.MapStateListener;
import unnamed.OrderInfo;
import unnamed.OrderSection;
import unnamed.PurchaseHistoryItem;
import unnamed.PurchaseHistoryItemAdapter;
import unnamed.SectionAdapter;
import unnamed.SectionHeader;
import unnamed.ToolbarItem;
import unnamed.TopBarIcon;
import unnamed.UiUtils;

public final class PurchaseHistoryFragment extends BaseBindingFragment<FragmentPurchaseHistoryBinding> implements MapStateListener, PurchaseHistoryView {
    /**
     * Created once per fragment, not per view, so it lives across view recreation and is attached
     * again in onViewCreated. Sections build up with each showOrders call, and nothing here clears
     * them.
     */
    private final SectionAdapter<SectionItem> adapter = new SectionAdapter<>();
    private final ItemClickListener itemClickListener;

    @InjectPresenter
    public PurchaseHistoryPresenter presenter;

    /**
     * Stays null until setupScrollListener finds a LinearLayoutManager.
     */
    private EndlessScrollListener scrollListener;

    public PurchaseHistoryFragment() {
        super(PurchaseHistoryFragment$BindingInflater.INSTANCE);
        itemClickListener = (item, view) -> onItemClicked(this, item, view);
    }

    /**
     * The list counts as empty with no items, or when its only item is the loader. For example,
     * after showLoader on an empty list the count is 1 and item 0 is a PurchaseHistoryItemAdapter,
     * so this returns true.
     */
    private final boolean isListEmpty() {
        return this.adapter.getItemCount() == 0 || (this.adapter.getItemCount() == 1 && (this.adapter.getItem(0) instanceof PurchaseHistoryItemAdapter));
    }

    /**
     * Order rows open that order by its number, and the loader row asks for the next page. Any
     * other item, such as a section header, is ignored, and the clicked view is not used.
     */
    private static final void onItemClicked(PurchaseHistoryFragment this$0, SectionItem item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof PurchaseHistoryItem) {
            this$0.getPresenter().openOrder(((PurchaseHistoryItem) item).getOrderNumber());
        } else if (item instanceof PurchaseHistoryItemAdapter) {
            this$0.getPresenter().loadNextPage();
        }
    }

    /**
     * If the list has no layout manager, or it is not a LinearLayoutManager, scrollListener is
     * left as it was.
     */
    private final void setupScrollListener() {
        RecyclerView.LayoutManager layoutManager = getBinding().historyList.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
        if (layoutManager2 != null) {
            linearLayoutManager = layoutManager2;
        }
        if (linearLayoutManager != null) {
            this.scrollListener = new PurchaseHistoryFragment$ScrollListener(linearLayoutManager, this);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if Moxy has not yet put a presenter in the
     * field.
     */
    public final PurchaseHistoryPresenter getPresenter() {
        PurchaseHistoryPresenter purchaseHistoryPresenter = this.presenter;
        if (purchaseHistoryPresenter != null) {
            return purchaseHistoryPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @ProvidePresenter
    public final PurchaseHistoryPresenter providePresenter() {
        return getPresenter();
    }

    @Override
    public void showOrders(Map<String, ? extends List<OrderInfo>> ordersMap) {
        Intrinsics.checkNotNullParameter(ordersMap, "ordersMap");
        Iterator<String> it = ordersMap.keySet().iterator();
        while (it.hasNext()) {
            String date = it.next();
            SectionAdapter<SectionItem> sectionAdapter = this.adapter;
            SectionHeader sectionHeader = new SectionHeader(date, null);
            OrderSection orderSection = new OrderSection(sectionHeader);
            List<? extends OrderInfo> items = ordersMap.get(date);
            if (items != null) {
                for (OrderInfo data : items) {
                    String orderNumber = data.getOrderNumber();
                    String amountOrder = data.getAmountOrder();
                    Boolean passedFlag = data.getPassedFlag();
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    orderSection.add(new PurchaseHistoryItem(orderNumber, amountOrder, passedFlag, requireContext));
                }
            }
            sectionAdapter.addSection(orderSection);
        }
    }

    @Override
    public void showLoader() {
        SectionAdapter<SectionItem> sectionAdapter = this.adapter;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        sectionAdapter.addItem(0, new PurchaseHistoryItemAdapter(requireContext));
    }

    @Override
    public void showEmptyStateIfNeeded() {
        // This only shows the header layout; it never hides it and leaves the list as it is.
        if (isListEmpty()) {
            UiUtils.setVisibleOrInvisible(getBinding().headerLayout, true);
        }
    }

    @Override
    public void showError(String message, Integer errorCode) {
        // The message and code are not shown; an error always swaps the list for the header
        // layout.
        UiUtils.setVisibleOrInvisible(getBinding().historyList, false);
        UiUtils.setVisibleOrInvisible(getBinding().headerLayout, true);
    }

    @Override
    public boolean interceptBackPress() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Shares setProgressShown with showLoading, so both turn the same progress indicator on
        // and off.
        setProgressShown(visible);
    }

    @Override
    @Skip
    public void showErrorApi(String message, Integer errorCode) {
        showError(message, errorCode);
    }

    @Override
    @AddToEndSingle
    public void showErrorApi(String message, Integer errorCode, String resultCode) {
        showError(message, errorCode);
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        // Treated like any other error: the list is hidden and the header layout is shown.
        showError(message, null);
    }

    @Override
    public void showLoading(boolean isLoading) {
        setProgressShown(isLoading);
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops the old RecyclerView from keeping a reference to the
        // fragment after the view is gone. This throws if setupScrollListener never created a
        // listener.
        RecyclerView recyclerView = getBinding().historyList;
        EndlessScrollListener endlessScrollListener = this.scrollListener;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }
        recyclerView.removeOnScrollListener(endlessScrollListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The click listener is set on the adapter before the adapter is attached to the list.
        this.adapter.setItemClickListener(this.itemClickListener);
        this.adapter.setItemsPerPage(12);
        getBinding().historyList.setAdapter(this.adapter);
        // Must run before the listener is read below; without a LinearLayoutManager this throws
        // UninitializedPropertyAccessException.
        setupScrollListener();
        RecyclerView recyclerView = getBinding().historyList;
        EndlessScrollListener endlessScrollListener = this.scrollListener;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public ToolbarItem toolbarItem() {
        // Title comes from a string resource with a close icon, and the last two toolbar slots are
        // null.
        String string = getString(R.string.purchase_history_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new ToolbarItem(string, TopBarIcon.CLOSE, null, null);
    }
}
