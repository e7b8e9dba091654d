/*
 * Binds the fragment_profile_deleted layout, whose root is a ConstraintLayout, to typed fields for
 * its app bar, toolbar, message text, photo and restore button. inflate builds the tree and passes
 * it to bind. bind finds each child by id, casts it to its Material type and builds the binding
 * only if all five are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileDeletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton restoreButton;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private FragmentProfileDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialTextView messageText,
      @NonNull ShapeableImageView photoImage, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton restoreButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.messageText = messageText;
    this.photoImage = photoImage;
    this.toolbar = toolbar;
    this.restoreButton = restoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeletedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups start with the restore button and end with the message text; that order decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.restore_button;
      MaterialButton restoreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.photo_image;
      // A view under this id that is not a ShapeableImageView fails the cast with
      // ClassCastException rather than producing the missing-view message.
      ShapeableImageView photoImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.fragment_profile_deleted_app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_profile_deleted_toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_profile_deleted_message_text;
      MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to ConstraintLayout.
      return new FragmentProfileDeletedBinding((ConstraintLayout) rootView, appBar, messageText,
          photoImage, toolbar, restoreButton);
    }
    // The resource name of the failed id goes into the message, so the missing view can be traced
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
