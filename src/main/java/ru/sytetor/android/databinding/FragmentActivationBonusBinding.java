/*
 * Turns the fragment_activation_bonus layout into four typed references: a MaterialButton, a
 * FrameLayout, an ImageView and an EditText. inflate produces the tree and bind looks up each of
 * the four by ID, then passes them with the root to the private constructor. A missing view ends
 * bind with a NullPointerException naming its ID, and the root must be a ConstraintLayout.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps only the views found at bind time; one instance maps to one inflated tree.
 */
public final class FragmentActivationBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Only bind calls this. Parameters come in lookup order, but fields are assigned by name, so the
   * order difference is harmless.
   */
  private FragmentActivationBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activateButton, @NonNull FrameLayout containerLayout,
      @NonNull ImageView bonusIcon, @NonNull EditText codeInput) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.codeInput = codeInput;
    this.bonusIcon = bonusIcon;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root rather than the
    // parent. parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_activation_bonus, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationBonusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this block with id left at that lookup's ID. Only four
    // successful lookups reach the return.
    missingId: {
      id = R.id.activation_bonus_button;
      MaterialButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.activation_bonus_input_wrapper;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.activation_bonus_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException after the lookups pass.
      return new FragmentActivationBonusBinding((ConstraintLayout) rootView, activateButton,
          containerLayout, bonusIcon, codeInput);
    }
    // getResourceName expands the numeric ID, so if the EditText lookup failed, the message ends
    // in id/activation_bonus_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
