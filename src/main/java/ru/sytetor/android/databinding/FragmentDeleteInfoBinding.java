/*
 * Gives typed access to the close icon, the cancel and delete buttons, an inner content layout and
 * two texts of fragment_delete_info. inflate builds the tree and hands it to bind. bind resolves
 * the six children in order and returns a new instance, or throws a NullPointerException naming
 * the first id it could not find. Each field is final and non-null once construction succeeds.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonDelete;

  /**
   * A child ConstraintLayout found by R.id.layout_content, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Found under R.id.text_info, so the field name differs from the id in the layout.
   */
  @NonNull
  public final TextView textMessage;

  /**
   * Found under R.id.text_delete_title.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentDeleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonDelete, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView textMessage, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.layoutContent = layoutContent;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false and parent only for layout params; attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so breaking out leaves the failing id for the
    // message after the block; a full match returns from inside the block.
    missingId: {
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_delete_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeleteInfoBinding((ConstraintLayout) rootView, imageClose, buttonCancel,
          buttonDelete, layoutContent, textMessage, textTitle);
    }
    // For example, a layout without button_delete fails here, and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
