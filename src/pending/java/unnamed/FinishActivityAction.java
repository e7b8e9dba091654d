/*
 * Function0 that, when invoked, finishes the Activity hosting the stored HostFragment and returns
 * Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction extends f83 implements Function0 {
    public final HostFragment $this_finishActivity;

    public FinishActivityAction(HostFragment fragment) {
        super(0);
        this.$this_finishActivity = fragment;
    }

    @Override
    public final Object invoke() {
        HostFragment fragment = this.$this_finishActivity;
        Activity activity = fragment.getActivity();
        // When getActivity returns null, invoke does nothing but return Unit.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
