/*
 * Binds the layout_page_bonuses_send page and exposes a send button and three text views over a
 * ConstraintLayout root. inflate builds the view from the layout, and bind resolves the children
 * by id and returns a binding that only holds references. Each text field pairs one to one with
 * the id of the same name. bind looks them up in the order one, three, two, so when several views
 * are missing, the first in that order is the one reported.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPageBonusesSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * textThree comes before textTwo here, matching the lookup order. All three are TextView, so
   * swapping two arguments still compiles and silently binds the wrong views.
   */
  private LayoutPageBonusesSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull TextView textOne, @NonNull TextView textThree,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageBonusesSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageBonusesSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the view is attached once, below.
    View root = inflater.inflate(R.layout.layout_page_bonuses_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageBonusesSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before any text view, so its id is the one reported if it is absent
      // along with others.
      id = R.id.btn_send;
      MaterialButton btnSend = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new LayoutPageBonusesSendBinding((ConstraintLayout) rootView, btnSend, textOne,
          textThree, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
