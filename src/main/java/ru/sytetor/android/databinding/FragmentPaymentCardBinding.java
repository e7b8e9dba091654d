/*
 * Turns the fragment_payment_card layout into typed view references. inflate builds the view tree,
 * attaches it to the parent if asked, and passes the root to bind. bind looks up fifteen children
 * by id in a fixed order, and the first one missing stops the sequence. When every lookup
 * succeeds, the private constructor stores the children in public final fields. The Google Pay
 * button is held as a nested GooglepayButtonNoShadowBinding rather than a raw view. The root must
 * be a ConstraintLayout, because bind casts it before constructing the binding.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentCardBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, so callers receive it typed as a
   * ConstraintLayout rather than a plain View.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Wraps the included Google Pay view; the references inside it come from
   * GooglepayButtonNoShadowBinding.bind, not from this class.
   */
  public final GooglepayButtonNoShadowBinding googlePayButton;

  public final AppCompatButton payButton;

  public final TextInputEditText cardNumberInput;

  public final TextInputEditText cardHolderInput;

  public final TextInputEditText cvcInput;

  public final LinearLayoutCompat container;

  public final LinearLayout content;

  public final NestedScrollView scrollView;

  public final TextInputLayout numberLayout;

  public final TextInputLayout holderLayout;

  public final TextInputLayout cvcLayout;

  public final Toolbar toolbar;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null; all fields are final and keep these views for the binding's lifetime.
   */
  private FragmentPaymentCardBinding(ConstraintLayout rootView,
      AppBarLayout appBar, GooglepayButtonNoShadowBinding googlePayButton,
      AppCompatButton payButton, TextInputEditText cardNumberInput,
      TextInputEditText cardHolderInput, TextInputEditText cvcInput,
      LinearLayoutCompat container, LinearLayout content,
      NestedScrollView scrollView, TextInputLayout numberLayout,
      TextInputLayout holderLayout, TextInputLayout cvcLayout,
      Toolbar toolbar, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.googlePayButton = googlePayButton;
    this.payButton = payButton;
    this.cardNumberInput = cardNumberInput;
    this.cardHolderInput = cardHolderInput;
    this.cvcInput = cvcInput;
    this.container = container;
    this.content = content;
    this.scrollView = scrollView;
    this.numberLayout = numberLayout;
    this.holderLayout = holderLayout;
    this.cvcLayout = cvcLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  public static FragmentPaymentCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent is used only to build
    // matching layout parameters, and the view is attached separately below, so the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_payment_card, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The lookups search the views beneath it, and the
   * final cast requires a ConstraintLayout, so a root of another type fails with
   * ClassCastException even after every id is found.
   */
  public static FragmentPaymentCardBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view carries the id, which triggers the break. A
      // view of a different class fails with ClassCastException at this assignment instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups.
      // Anything GooglepayButtonNoShadowBinding.bind throws therefore happens ahead of the
      // pay_button check and every check after it.
      GooglepayButtonNoShadowBinding binding_googlePayButton = GooglepayButtonNoShadowBinding.bind(googlePayButton);

      // The lookup order decides which id gets reported. If both pay_button and cvc_input are
      // missing, the break happens at pay_button, and only that name appears in the message.
      id = R.id.pay_button;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      TextInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.card_holder_input;
      TextInputEditText cardHolderInput = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderInput == null) {
        break missingId;
      }

      id = R.id.cvc_input;
      TextInputEditText cvcInput = ViewBindings.findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      id = R.id.fragment_payment_card_container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fragment_payment_card_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.number_layout;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.holder_layout;
      TextInputLayout holderLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderLayout == null) {
        break missingId;
      }

      id = R.id.cvc_layout;
      TextInputLayout cvcLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvcLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_payment_card_title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // subtitleView is found under the id value_text, so a layout change must keep that id on the
      // view that plays this role.
      id = R.id.value_text;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This return is reached only after all fifteen lookups succeed; the cast of rootView
      // happens here, after the child checks.
      return new FragmentPaymentCardBinding((ConstraintLayout) rootView, appBar,
          binding_googlePayButton, payButton, cardNumberInput, cardHolderInput, cvcInput,
          container, content, scrollView, numberLayout, holderLayout, cvcLayout, toolbar,
          titleView, subtitleView);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so any caller that handles this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
