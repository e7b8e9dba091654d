/*
 * Binds the inflated call registration layout, rooted in a ConstraintLayout, to typed fields,
 * three of which are nested bindings for included sub-layouts. bind looks children up by ID in a
 * fixed order. For each include, it finds the included root and immediately hands it to that
 * layout's own bind. The instance is constructed only when every lookup succeeds; otherwise bind
 * throws, naming the first missing ID.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_call_registration layout file.
 */
public final class FragmentCallRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Nested binding over the view found under phone_registration; that view's children are reached
   * through it.
   */
  @NonNull
  public final ComponentPhoneRegistrationBinding phoneRegistration;

  /**
   * Not a Toolbar view but the binding for the view found under
   * fragment_call_registration_toolbar.
   */
  @NonNull
  public final ToolbarCloseRightBinding toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final VpnDescriptionBinding vpnDescription;

  /**
   * Platform WebView; bind only finds it and configures nothing on it.
   */
  @NonNull
  public final WebView webView;

  private FragmentCallRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ComponentPhoneRegistrationBinding phoneRegistration,
      @NonNull ToolbarCloseRightBinding toolbar, @NonNull TextView textView,
      @NonNull VpnDescriptionBinding vpnDescription, @NonNull WebView webView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.phoneRegistration = phoneRegistration;
    this.toolbar = toolbar;
    this.textView = textView;
    this.vpnDescription = vpnDescription;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind receives the layout root. If attachToParent is true, the root is
   * then added to parent, which must be non-null.
   */
  @NonNull
  public static FragmentCallRegistrationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRegistrationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.fragment_call_registration_first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.fragment_call_registration_second_button;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.phone_registration;
      // Found as a plain View, with no cast, because only its own binding class resolves its
      // children.
      View phoneRegistration = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegistration == null) {
        break missingId;
      }
      // The nested bind runs at once, before the toolbar and later lookups, so its outcome
      // precedes theirs.
      ComponentPhoneRegistrationBinding binding_phoneRegistration =
          ComponentPhoneRegistrationBinding.bind(phoneRegistration);

      id = R.id.fragment_call_registration_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseRightBinding binding_toolbar = ToolbarCloseRightBinding.bind(toolbar);

      id = R.id.fragment_call_registration_text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Same pattern as phone_registration: the included root is found first, then wrapped in its
      // binding.
      id = R.id.vpn_description;
      View vpnDescription = ViewBindings.findChildViewById(rootView, id);
      if (vpnDescription == null) {
        break missingId;
      }
      VpnDescriptionBinding binding_vpnDescription = VpnDescriptionBinding.bind(vpnDescription);

      id = R.id.fragment_call_registration_web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // For the three includes, the nested bindings are stored rather than their root views.
      return new FragmentCallRegistrationBinding((ConstraintLayout) rootView, firstButton,
          secondButton, binding_phoneRegistration, binding_toolbar, textView, binding_vpnDescription,
          webView);
    }
    // Example: if both phone_registration and fragment_call_registration_web_view are missing, the
    // break after phone_registration leaves id on that ID. Only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
