/*
 * Binds the views of fragment_confirmation_auth: a button, a CodeInputView, a barrier, a message
 * text and a WebView, plus the included call_instruction and toolbar layouts, each wrapped in its
 * own binding. bind resolves them in a fixed order and stops at the first missing one with a
 * NullPointerException that names its id. Each included binding is built as soon as its view is
 * found, so its own failures come before the later lookups. layoutContainer is not a separate
 * child; it is the root cast to ConstraintLayout.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import ru.sytetor.android.view.code.CodeInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConfirmationAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * The lookup result is cast to the type of the variable it is assigned to, so a view of another
   * class under code_input fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CodeInputView codeInput;

  @NonNull
  public final CallInstructionBinding callInstruction;

  /**
   * bind requires this ConstraintLayout helper just as it requires the visible views, so a layout
   * without R.id.barrier fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ToolbarBackCloseBinding toolbar;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final WebView webView;

  private FragmentConfirmationAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull CodeInputView codeInput,
      @NonNull CallInstructionBinding callInstruction, @NonNull Barrier barrier,
      @NonNull ConstraintLayout layoutContainer, @NonNull ToolbarBackCloseBinding toolbar,
      @NonNull TextView textMessage, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.codeInput = codeInput;
    this.callInstruction = callInstruction;
    this.barrier = barrier;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
    this.textMessage = textMessage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_confirmation_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that a break leaves it naming the first missing view for
    // the message below.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.code_input;
      CodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.call_instruction;
      View callInstruction = ViewBindings.findChildViewById(rootView, id);
      if (callInstruction == null) {
        break missingId;
      }
      // CallInstructionBinding.bind may throw for children missing inside the included layout.
      CallInstructionBinding binding_callInstruction = CallInstructionBinding.bind(callInstruction);

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; the cast fails with ClassCastException if
      // the root is another kind of view.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped at once, so callers reach its buttons through binding_toolbar
      // and not through this class.
      ToolbarBackCloseBinding binding_toolbar = ToolbarBackCloseBinding.bind(toolbar);

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentConfirmationAuthBinding((ConstraintLayout) rootView, buttonConfirm,
          codeInput, binding_callInstruction, barrier, layoutContainer, binding_toolbar, textMessage,
          webView);
    }
    // For example, a layout lacking web_view reaches this line with id set to R.id.web_view, and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
