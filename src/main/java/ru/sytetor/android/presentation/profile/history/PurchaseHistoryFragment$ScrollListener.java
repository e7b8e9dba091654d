/*
 * Connects the history list's endless scrolling to the presenter: when EndlessScrollListener
 * decides more items are needed, onLoadMore asks the fragment's presenter to load the next page.
 */
package ru.sytetor.android.presentation.profile.history;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.EndlessScrollListener;

public final class PurchaseHistoryFragment$ScrollListener extends EndlessScrollListener {
    final PurchaseHistoryFragment fragment;

    PurchaseHistoryFragment$ScrollListener(LinearLayoutManager linearLayoutManager, PurchaseHistoryFragment fragment) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page) {
        this.fragment.getPresenter().loadNextPage();
    }
}
