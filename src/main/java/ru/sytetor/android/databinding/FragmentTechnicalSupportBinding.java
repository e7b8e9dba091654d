/*
 * Wraps fragment_technical_support, whose ConstraintLayout root holds one required MaterialButton.
 * inflate inflates without attaching, adds the root to the parent only when asked, and calls bind.
 * bind either builds the binding from that button or throws a NullPointerException naming its ID.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

/** Binding of fragment_technical_support: the maintenance screen's Yandex Go button. */
public final class FragmentTechnicalSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btGoYandex;

    private FragmentTechnicalSupportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btGoYandex) {
        this.rootView = rootView;
        this.btGoYandex = btGoYandex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout itself; when attaching, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_technical_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTechnicalSupportBinding bind(@NonNull View rootView) {
        // Holding the ID in a variable lets the same value serve both the lookup and the error
        // message.
        int id = R.id.bt_go_yandex;
        MaterialButton btGoYandex = ViewBindings.findChildViewById(rootView, id);
        if (btGoYandex != null) {
            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentTechnicalSupportBinding((ConstraintLayout) rootView, btGoYandex);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
