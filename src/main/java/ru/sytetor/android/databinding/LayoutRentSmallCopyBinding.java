/*
 * Holds typed references to the views of the layout_rent_small_copy layout, whose root is a
 * MaterialCardView. inflate builds the view tree from that layout and hands it to bind, which
 * looks up eight descendant views by ID and passes them with the root to the private constructor;
 * getRoot returns the card. Callers either inflate fresh or call bind on a view already inflated
 * from the same layout. If a required view is missing, bind throws instead of returning a partly
 * filled binding.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRentSmallCopyBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final View colorView;

    @NonNull
    public final RelativeLayout colorViewLl;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView status1Tv;

    @NonNull
    public final TextView status2Tv;

    @NonNull
    public final TextView titleTextview;

    @NonNull
    public final TextView titleTextview2;

    private LayoutRentSmallCopyBinding(@NonNull MaterialCardView rootView, @NonNull View colorView,
            @NonNull RelativeLayout colorViewLl, @NonNull TextView content, @NonNull TextView date,
            @NonNull TextView status1Tv, @NonNull TextView status2Tv, @NonNull TextView titleTextview,
            @NonNull TextView titleTextview2) {
        this.rootView = rootView;
        this.colorView = colorView;
        this.colorViewLl = colorViewLl;
        this.content = content;
        this.date = date;
        this.status1Tv = status1Tv;
        this.status2Tv = status2Tv;
        this.titleTextview = titleTextview;
        this.titleTextview2 = titleTextview2;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRentSmallCopyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; this is the
        // three-argument form with null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRentSmallCopyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches on its own; parent is still used to build
        // the root's layout params. Attachment, when requested, happens on the next lines, so
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_rent_small_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRentSmallCopyBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup fails it still holds the ID that was
        // not found, and the exception built after the labeled block names that view.
        int id;
        missingId: {
            id = R.id.card_back_view;
            // Lookups run in the listed order and stop at the first null; if both content and date
            // are missing, only content's ID is reported.
            View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView != null) {
                id = R.id.color_view_ll;
                RelativeLayout colorViewLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (colorViewLl != null) {
                    id = R.id.layout_rent_small_copy_content;
                    TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        id = R.id.layout_rent_small_copy_date;
                        TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (date != null) {
                            id = R.id.status1_tv;
                            TextView status1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (status1Tv != null) {
                                id = R.id.status2_tv;
                                TextView status2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (status2Tv != null) {
                                    id = R.id.title_textview;
                                    TextView titleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleTextview != null) {
                                        id = R.id.title_textview2;
                                        TextView titleTextview2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleTextview2 != null) {
                                            // The root is cast to MaterialCardView, so binding a
                                            // view with another root type throws
                                            // ClassCastException. Each lookup's cast likewise
                                            // fails if the layout gives that ID a different widget
                                            // type.
                                            return new LayoutRentSmallCopyBinding((MaterialCardView) rootView, colorView, colorViewLl, content, date, status1Tv, status2Tv, titleTextview, titleTextview2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so a failure on
        // status2_tv reports that entry name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
