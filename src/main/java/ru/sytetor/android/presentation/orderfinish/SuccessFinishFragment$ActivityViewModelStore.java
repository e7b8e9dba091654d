/*
 * Supplies the ViewModelStore for SuccessFinishFragment's shared view model. It uses the host
 * activity's store, so the instance outlives this fragment and is shared across the activity.
 */
package ru.sytetor.android.presentation.orderfinish;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class SuccessFinishFragment$ActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment $this_activityViewModels;

    public SuccessFinishFragment$ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws if the fragment is detached at the time this is called.
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
