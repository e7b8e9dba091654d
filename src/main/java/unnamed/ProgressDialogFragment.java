/*
 * Full-screen, non-cancelable dialog fragment built from the progress_alert layout, with a
 * progress bar and a separate alert container. onCreateDialog inflates the layout and stores the
 * bar, the container and the dialog in fields. onStart stretches the window and shows the bar, and
 * onStop hides it. setAlertVisible relies on onCreateDialog having already run, since alertView is
 * only assigned there.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.sytetor.android.R;
import ru.sytetor.android.view.SytetorProgressBar;

/**
 * This class provides a single UI widget for displaying a Progress dialog.
 */
public final class ProgressDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreateDialog; onStart and onStop dereference it, so dialog creation must come
     * first.
     */
    private SytetorProgressBar progressBar;
    private AlertDialog dialog;
	private LinearLayout alertView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
		LayoutInflater inflater = requireActivity().getLayoutInflater();
		// No parent is given because AlertDialog takes ownership of the view through setView.
		View view = inflater.inflate(R.layout.progress_alert, null);

		progressBar = view.findViewById(R.id.progress);
		alertView = view.findViewById(R.id.linearLayoutAlert);
		builder.setView(view);

		dialog = builder.create();

		Window window = dialog.getWindow();
		if (window != null) {
			// A transparent background replaces the default dialog frame, so only the layout's own
			// views are drawn over the screen.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		// Both the dialog and the fragment flags are set, so neither a back press nor a touch
		// outside dismisses the progress dialog.
		dialog.setCancelable(false);
		setCancelable(false);

		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();

		Window window = dialog.getWindow();

		if (window != null) {
			// super.onStart has shown the dialog by now; resizing here makes it cover the whole
			// screen instead of the AlertDialog default size.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStop() {
		super.onStop();
		// INVISIBLE keeps the bar's layout space while it is hidden.
		progressBar.setVisibility(View.INVISIBLE);
	}

	public final void setAlertVisible(boolean visible) {
		if (visible) {
			alertView.setVisibility(View.VISIBLE);
		} else {
			// GONE, unlike the INVISIBLE used for the bar, also removes the alert's space from the
			// layout.
			alertView.setVisibility(View.GONE);
		}
	}
}
