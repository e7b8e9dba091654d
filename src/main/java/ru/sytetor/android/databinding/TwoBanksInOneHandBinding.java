/*
 * Binds the views of the two_banks_in_one_hand layout, whose root is a CardView, to typed final
 * fields. inflate parses the layout and passes its root to bind. bind looks up the image view and
 * two text views by id and builds the instance through the private constructor. bind can also be
 * called directly on a view inflated elsewhere. The first lookup that finds nothing stops binding
 * with a NullPointerException naming that id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoBanksInOneHandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and once for the private root
   * field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  private TwoBanksInOneHandBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView firstTextView, @NonNull ImageView imageView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoBanksInOneHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoBanksInOneHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than parent.
    // parent still supplies layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.two_banks_in_one_hand, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoBanksInOneHandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to it, so lookup order
    // decides which missing view is reported. With both the image view and the first text view
    // absent, the message names two_banks_in_one_hand_image_view.
    missingId: {
      id = R.id.two_banks_in_one_hand_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.two_banks_in_one_hand_first_text_view;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.button_text_building_serial_number;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      return new TwoBanksInOneHandBinding((CardView) rootView, cardView, firstTextView, imageView,
          secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
