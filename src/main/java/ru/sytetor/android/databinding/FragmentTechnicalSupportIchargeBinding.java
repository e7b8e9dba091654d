/*
 * Binds the four required views of the fragment_technical_support_icharge layout to typed final
 * fields: an image, a MaterialButton and two text views under a ConstraintLayout root. inflate
 * inflates the layout and passes its root to bind. bind finds each view by ID in order and builds
 * the instance only when all are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.R;

public final class FragmentTechnicalSupportIchargeBinding implements ViewBinding {
  public final AppCompatImageView imageView;

  public final MaterialButton contactSupportButton;

  public final AppCompatTextView titleText;

  public final AppCompatTextView comingSoonText;

  /**
   * titleText and comingSoonText share a type and are positional, so their order must match the
   * call in bind or the two fields swap views without any compile error.
   */
  private FragmentTechnicalSupportIchargeBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, MaterialButton contactSupportButton,
      AppCompatTextView titleText, AppCompatTextView comingSoonText) {
    this.root = rootView;
    this.imageView = imageView;
    this.contactSupportButton = contactSupportButton;
    this.titleText = titleText;
    this.comingSoonText = comingSoonText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  private final ConstraintLayout root;

  public static FragmentTechnicalSupportIchargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTechnicalSupportIchargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the layout's root is returned. The addView below then requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_technical_support_icharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTechnicalSupportIchargeBinding bind(View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves the failing ID behind. For example, if
    // btn_contact_support is missing, id is R.id.btn_contact_support and later lookups are
    // skipped.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btn_contact_support;
      MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.tw_title_tech_support;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tw_we_are_coming_soon;
      AppCompatTextView comingSoonText = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentTechnicalSupportIchargeBinding((ConstraintLayout) rootView, imageView,
          contactSupportButton, titleText, comingSoonText);
    }
    // getResourceName gives the package:type/entry name of the missing ID, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
