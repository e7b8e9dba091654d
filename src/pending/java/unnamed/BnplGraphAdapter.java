/*
 * List adapter that inflates a section layout holding one image view and wraps it in a view
 * holder. Item diffing is handed to the callback that is passed to the base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import payment.spay.FrameImageBinding;

import spay.sdk.R;

public final class BnplGraphAdapter extends ListAdapterBase {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spay_rv_item_bnpl_graph_section, parent, false);
        int sectionId = R.id.spay_sribgs_section;
        // The image child is required. If the inflated layout lacks it, the resource name of the
        // missing ID goes into the NullPointerException message, so the error points at the
        // layout.
        AppCompatImageView sectionImage = (AppCompatImageView) ViewBindings.findChildViewById(view, sectionId);
        if (sectionImage == null) {
            String resourceName = view.getResources().getResourceName(sectionId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view is cast to FrameLayout, so the layout's root must be one.
        FrameImageBinding binding = new FrameImageBinding((FrameLayout) view, sectionImage);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026          false\n        )");
        return new BnplSectionViewHolder(binding);
    }

    public BnplGraphAdapter(DiffCallback diffUtilCallback) {
        Intrinsics.checkNotNullParameter(diffUtilCallback, "diffUtilCallback");
        // Only the diff callback is supplied. The first base argument is passed as null.
        super(null, diffUtilCallback);
    }
}
