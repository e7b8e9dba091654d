/*
 * Binds the fragment_power_bank_type_tutorial layout to its action button and tutorial card;
 * inflate builds the tree and bind finds both children by id, failing with a NullPointerException
 * that names the first id not found.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPowerBankTypeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView tutorialCard;

  /**
   * Private; instances come only from bind, and only once both views are found.
   */
  private FragmentPowerBankTypeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull CardView tutorialCard) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.tutorialCard = tutorialCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerBankTypeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerBankTypeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_power_bank_type_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerBankTypeTutorialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The field name and the id differ here: tutorialCard is found under R.id.card_view, so
      // renaming either side means checking the other.
      id = R.id.card_view;
      CardView tutorialCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialCard == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout; another root type fails with ClassCastException.
      return new FragmentPowerBankTypeTutorialBinding((ConstraintLayout) rootView, actionButton,
          tutorialCard);
    }
    // If action_button is missing, binding stops before the card is looked up, so only the first
    // missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
