/*
 * Gives typed access to the icon, the continue button and the three texts of
 * fragment_congratulation. inflate creates the tree and passes it to bind. bind finds each child
 * in order and either builds an instance or throws a NullPointerException naming the first missing
 * id. The root is cast to ConstraintLayout and returned by getRoot.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Found under R.id.text_congratulation_title, so the field name does not match the layout id.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  /**
   * Found under R.id.text_congratulation_message, not text_message.
   */
  @NonNull
  public final AppCompatTextView textMessage;

  private FragmentCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatButton buttonContinue,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.buttonContinue = buttonContinue;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets parent supply layout params either
    // way; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratulationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and id always holds the one being tried, so the exception
    // names the first absent view: for example, button_continue when only the icon was found.
    missingId: {
      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.button_continue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.text_congratulation_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_congratulation_message;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // All five children were found; the root is cast here and throws ClassCastException if it is
      // not a ConstraintLayout.
      return new FragmentCongratulationBinding((ConstraintLayout) rootView, imageIcon,
          buttonContinue, textTitle, textSubtitle, textMessage);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
