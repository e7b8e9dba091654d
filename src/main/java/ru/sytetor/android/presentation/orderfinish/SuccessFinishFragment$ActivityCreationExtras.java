/*
 * Supplies the CreationExtras used when SuccessFinishFragment's shared view model is created. An
 * explicit producer's result wins; otherwise the host activity's default extras are used.
 */
package ru.sytetor.android.presentation.orderfinish;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
public final class SuccessFinishFragment$ActivityCreationExtras extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Fragment $this_activityViewModels;

    public SuccessFinishFragment$ActivityCreationExtras(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        // A null producer and a producer that returns null both fall back to the activity. The
        // fragment passes null, so it always gets the activity's defaults.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
