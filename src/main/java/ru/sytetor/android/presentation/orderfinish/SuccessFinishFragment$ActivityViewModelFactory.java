/*
 * Supplies the view model factory for SuccessFinishFragment's shared view model by returning the
 * host activity's default factory, so the view model is built as an activity-level one.
 */
package ru.sytetor.android.presentation.orderfinish;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class SuccessFinishFragment$ActivityViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_activityViewModels;

    public SuccessFinishFragment$ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached when this runs.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
