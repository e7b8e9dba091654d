/*
 * Binds the fragment_profile_mvi layout to typed fields for its header, six labels, three cards,
 * app bar, toolbar and content layout. inflate builds the tree and passes the root to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first id not found.
 * contentLayout is not looked up: it is the root view itself, so it and getRoot return the same
 * object.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileMviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; bind assigns the cast root rather than a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView label1Text;

  @NonNull
  public final MaterialTextView label2Text;

  @NonNull
  public final MaterialTextView label3Text;

  @NonNull
  public final MaterialTextView label4Text;

  @NonNull
  public final MaterialTextView label5Text;

  @NonNull
  public final MaterialTextView label6Text;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The six label parameters share MaterialTextView, so swapping two arguments here or in bind
   * still compiles; keep the order matched to bind's call.
   */
  private FragmentProfileMviBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView firstCard,
      @NonNull MaterialTextView headerText, @NonNull MaterialTextView label1Text,
      @NonNull MaterialTextView label2Text, @NonNull MaterialTextView label3Text,
      @NonNull MaterialTextView label4Text, @NonNull MaterialTextView label5Text,
      @NonNull MaterialTextView label6Text, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.firstCard = firstCard;
    this.headerText = headerText;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_mvi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMviBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A failed lookup breaks out with id set to that view, skipping the return below.
    missingId: {
      id = R.id.header_text;
      MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast to ConstraintLayout and used as
      // contentLayout, so a root of another type fails with ClassCastException, after the header
      // was already found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.first_card;
      MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.third_card;
      MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // The app bar and toolbar are read through the same id names that
      // FragmentProfileDeletedBinding looks up, so renaming either id affects both bindings.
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

      // label1Text is read from the view with id email_text, while the other labels use
      // labelN_text ids.
      id = R.id.email_text;
      MaterialTextView label1Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.label2_text;
      MaterialTextView label2Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label3_text;
      MaterialTextView label3Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.label4_text;
      MaterialTextView label4Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.label5_text;
      MaterialTextView label5Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.label6_text;
      MaterialTextView label6Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      // Reached only after all eleven id lookups pass; contentLayout needs none.
      return new FragmentProfileMviBinding((ConstraintLayout) rootView, appBar, contentLayout,
          firstCard, headerText, label1Text, label2Text, label3Text, label4Text, label5Text,
          label6Text, secondCard, thirdCard, toolbar);
    }
    // getResourceName builds the message text and throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
