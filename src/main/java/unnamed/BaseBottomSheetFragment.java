/*
 * Base for view-binding dialog fragments shown as bottom sheets. It passes the inflate function to
 * the parent and, once the dialog appears, clears the sheet container's background tint and
 * expands the sheet, so the fragment's own layout decides how the sheet looks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public abstract class BaseBottomSheetFragment<VB extends ViewBinding> extends BindingDialogFragment<VB> {



    public BaseBottomSheetFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // once shown, clear the sheet's background tint and expand it
        dialog.setOnShowListener(dialogInterface -> {
            // The lookup runs inside the show listener, after the fragment's content has been
            // placed into the dialog, and uses the Material library's ID for the sheet container.
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // Color 0 has alpha 0, so the tint draws the container's background as transparent and
            // the content's own background shows.
            bottomSheet.setBackgroundTintList(ColorStateList.valueOf(0));
            // The sheet opens fully expanded rather than at its collapsed peek height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

}
