/*
 * Base dialog fragment giving subclasses the error-view behaviour: a short toast for plain errors,
 * a support bottom sheet on request, and the shared ErrorView default handling for forbidden and
 * API errors. Dependencies are injected in onAttach before the superclass step runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import moxy.MvpAppCompatDialogFragment;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.R;
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment;

public abstract class ErrorDialogFragment extends MvpAppCompatDialogFragment implements ErrorView {
    @Override
    public void showError(String message, Integer errorCode) {
        Context context = getContext();
        // Without a context the fragment is not attached, so the error is dropped instead of
        // shown.
        if (context != null) {
            if (message == null) {
                message = context.getString(R.string.message_unknown_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSupportDialog() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The sheet goes through the child fragment manager, so it is tied to this dialog rather
        // than to the hosting activity.
        SupportBottomDialogFragment.Companion.newInstance().show(childFragmentManager, "add_support_dialog_fragment");
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so injected members are in place before the
        // superclass attach step.
        Injector.inject(this);
        super.onAttach(context);
    }

    @Override
    @Skip
    public void handleForbiddenError(String forbiddenErrorMsg) {
        ErrorView.DefaultImpls.handleForbiddenError(this, forbiddenErrorMsg);
    }

    @Override
    @AddToEndSingle
    public void showErrorApi(String message, Integer type, String action) {
        ErrorView.DefaultImpls.showErrorApi(this, message, type, action);
    }
}
