/*
 * Binds the fragment_registration_type_choosing layout under a LinearLayout root: an icon, a title
 * and subtitle, a MaterialButton, and four included sub-layouts. Those four are exposed as their
 * own binding objects rather than raw views. bind walks the ids in a fixed order, wraps each
 * included root with the matching binding's bind as soon as it passes its null check, and throws
 * naming the first id that is missing. Both inflate overloads end in bind.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationTypeChoosingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iconImage;

  /**
   * Holds the binding object built from the included view with id phone_auth_button, not the view
   * itself; the other three binding-typed fields are filled the same way.
   */
  public final PhoneAuthBtnBinding phoneAuthButton;

  public final MaterialButton button;

  public final TelegramAuthBtnBinding telegramAuthButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final VpnDescriptionBinding vpnDescription;

  public final WhatsappAuthBtnBinding whatsappAuthButton;

  private FragmentRegistrationTypeChoosingBinding(LinearLayout rootView,
      ImageView iconImage, PhoneAuthBtnBinding phoneAuthButton,
      MaterialButton button, TelegramAuthBtnBinding telegramAuthButton,
      TextView titleText, TextView subtitleText,
      VpnDescriptionBinding vpnDescription,
      WhatsappAuthBtnBinding whatsappAuthButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.phoneAuthButton = phoneAuthButton;
    this.button = button;
    this.telegramAuthButton = telegramAuthButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.vpnDescription = vpnDescription;
    this.whatsappAuthButton = whatsappAuthButton;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, matching the cast made in bind.
    return rootView;
  }

  public static FragmentRegistrationTypeChoosingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegistrationTypeChoosingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of by the inflater. With a null parent and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registration_type_choosing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegistrationTypeChoosingBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in constructor-argument order, and each included view is wrapped right after its
    // null check. A break skips every later lookup and wrapping.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.phone_auth_button;
      // Typed as plain View because it is the root of an included layout; PhoneAuthBtnBinding.bind
      // receives it only once it is known to be non-null.
      View phoneAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthButton == null) {
        break missingId;
      }
      PhoneAuthBtnBinding binding_phoneAuthButton = PhoneAuthBtnBinding.bind(phoneAuthButton);

      id = R.id.fragment_registration_type_choosing_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.telegram_auth_button;
      View telegramAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (telegramAuthButton == null) {
        break missingId;
      }
      TelegramAuthBtnBinding binding_telegramAuthButton = TelegramAuthBtnBinding.bind(telegramAuthButton);

      id = R.id.fragment_registration_type_choosing_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_registration_type_choosing_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.vpn_description;
      View vpnDescription = ViewBindings.findChildViewById(rootView, id);
      if (vpnDescription == null) {
        break missingId;
      }
      VpnDescriptionBinding binding_vpnDescription = VpnDescriptionBinding.bind(vpnDescription);

      id = R.id.whatsapp_auth_button;
      View whatsappAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAuthButton == null) {
        break missingId;
      }
      WhatsappAuthBtnBinding binding_whatsappAuthButton = WhatsappAuthBtnBinding.bind(whatsappAuthButton);

      // The LinearLayout cast throws ClassCastException for any other root type. All four nested
      // bindings have been built by this point.
      return new FragmentRegistrationTypeChoosingBinding((LinearLayout) rootView, iconImage,
          binding_phoneAuthButton, button, binding_telegramAuthButton, titleText, subtitleText,
          binding_vpnDescription, binding_whatsappAuthButton);
    }
    // Example: if whatsapp_auth_button is absent, the three earlier nested bindings have already
    // been created but are dropped, and the message names R.id.whatsapp_auth_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
