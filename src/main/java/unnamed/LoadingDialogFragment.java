/*
 * Shows a dialog that the user cannot cancel, built from the auth loading layout. onCreateDialog
 * inflates that layout, keeps its binding in a field and wraps the layout's root view in an
 * AlertDialog. onCreateView then makes the dialog window's background transparent. The
 * FullScreenDialogFragment style is used as the theme.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.AuthLoadingDialogBinding;

public final class LoadingDialogFragment extends DialogFragment {    @Override
    public int getTheme() {
        return R.style.FullScreenDialogFragment;
    }

    private AuthLoadingDialogBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater requireActivityLayoutInflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(requireActivityLayoutInflater, "getLayoutInflater(...)");
        // The layout is inflated with a null parent because its root view is handed to the
        // AlertDialog rather than to a container.
        AuthLoadingDialogBinding viewAuthLoadingDialogBinding = AuthLoadingDialogBinding.bind(requireActivityLayoutInflater.inflate(R.layout.auth_loading_dialog, null));
        Intrinsics.checkNotNullExpressionValue(viewAuthLoadingDialogBinding, "bind(...)");
        this.binding = viewAuthLoadingDialogBinding;
        AuthLoadingDialogBinding authLoadingDialogBinding = this.binding;
        // The binding was assigned just above, so this lateinit-style check never throws here.
        if (authLoadingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authLoadingDialogBinding = null;
        }
        builder.setView(authLoadingDialogBinding.getRoot());
        AlertDialog dialog = builder.create();
        // Set on the fragment, this keeps back presses and outside taps from dismissing the shown
        // dialog.
        setCancelable(false);
        Intrinsics.checkNotNullExpressionValue(dialog, "apply(...)");
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window dialogWindow;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null && (dialogWindow = dialog.getWindow()) != null) {
            // Colour 0 is fully transparent, so the window's default dialog background does not
            // show around the layout.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
