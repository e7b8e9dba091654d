/*
 * Gives typed access to the views of fragment_disable_pro_tariff: a close icon, a disable button,
 * four texts and an included toolbar wrapped in its own binding. inflate builds the tree and hands
 * it to bind. bind resolves each view by id in order and throws a NullPointerException naming the
 * first one it cannot find. Several fields are filled from ids whose names differ from the field
 * names, so the bind body is the reference for which id fills which field.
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

public final class FragmentDisableProTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatButton buttonDisable;

  /**
   * Found under R.id.text_info, the same id name that FragmentDeleteInfoBinding uses for its
   * textMessage.
   */
  @NonNull
  public final TextView textInfo;

  /**
   * Wraps the view found under R.id.toolbar_transparent, not R.id.toolbar.
   */
  @NonNull
  public final ToolbarCloseTransparentBinding toolbar;

  /**
   * Found under R.id.text_tariff_title; textFirst and textSecond likewise come from
   * text_tariff_first and text_tariff_second.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  private FragmentDisableProTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatButton buttonDisable,
      @NonNull TextView textInfo, @NonNull ToolbarCloseTransparentBinding toolbar,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.buttonDisable = buttonDisable;
    this.textInfo = textInfo;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisableProTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisableProTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here, and addView attaches when asked, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disable_pro_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisableProTariffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is kept current before each lookup so the throw after the block reports the first view
    // not found.
    missingId: {
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.button_disable;
      AppCompatButton buttonDisable = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisable == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_transparent;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound right away, so any view missing inside it throws from
      // ToolbarCloseTransparentBinding.bind before the text lookups run.
      ToolbarCloseTransparentBinding binding_toolbar = ToolbarCloseTransparentBinding.bind(toolbar);

      id = R.id.text_tariff_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_tariff_first;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_tariff_second;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentDisableProTariffBinding((ConstraintLayout) rootView, imageClose,
          buttonDisable, textInfo, binding_toolbar, textTitle, textFirst, textSecond);
    }
    // For example, a layout lacking text_tariff_second breaks out at the last check, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
