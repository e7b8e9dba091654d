/*
 * Binds the code input layout: four CodeInputViewItem children and a text view under a
 * OneExecutionTouchConstraintLayout root. inflate builds the tree from R.layout.code_input_view,
 * and bind finds the five children in order and stores them with the root. Callers then address
 * each item by its field. A missing id ends binding with a NullPointerException naming it.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;
import ru.sytetor.android.view.code.CodeInputViewItem;
import ru.sytetor.android.view.code.OneExecutionTouchConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeInputViewBinding implements ViewBinding {
  /**
   * Typed as the custom layout class, so getRoot hands callers that type without a further cast.
   * bind's cast fails with ClassCastException if the layout root is of another class.
   */
  @NonNull
  private final OneExecutionTouchConstraintLayout rootView;

  /**
   * Found under id firstItem. Here the ids match the field names exactly, unlike the snake_case
   * ids in the other layouts.
   */
  @NonNull
  public final CodeInputViewItem firstItem;

  @NonNull
  public final CodeInputViewItem secondItem;

  @NonNull
  public final CodeInputViewItem thirdItem;

  @NonNull
  public final CodeInputViewItem fourthItem;

  @NonNull
  public final TextView text;

  private CodeInputViewBinding(@NonNull OneExecutionTouchConstraintLayout rootView,
      @NonNull CodeInputViewItem firstItem, @NonNull CodeInputViewItem secondItem,
      @NonNull CodeInputViewItem thirdItem, @NonNull CodeInputViewItem fourthItem,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.text = text;
  }

  @Override
  @NonNull
  public OneExecutionTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.code_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is firstItem, secondItem, thirdItem, fourthItem, text. If thirdItem and text are
      // both missing, the message names thirdItem.
      id = R.id.firstItem;
      CodeInputViewItem firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      CodeInputViewItem secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      CodeInputViewItem thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.fourthItem;
      CodeInputViewItem fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found. A wrong root type therefore
      // throws here rather than producing the missing-id message.
      return new CodeInputViewBinding((OneExecutionTouchConstraintLayout) rootView, firstItem,
          secondItem, thirdItem, fourthItem, text);
    }
    // id holds the first failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
