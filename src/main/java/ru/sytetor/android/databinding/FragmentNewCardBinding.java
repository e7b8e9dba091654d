/*
 * Binds the new card form layout, a ScrollView root containing three TextInputEditText views,
 * three TextInputLayout views and a continue button. inflate loads R.layout.fragment_new_card and
 * hands the root to bind. bind checks seven ids in order and throws, naming the first one it
 * cannot find. Unlike the ConstraintLayout-rooted bindings, the root here is a ScrollView and no
 * field points at the same object.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The edit text and TextInputLayout views are separate fields, each looked up independently by
   * its own id, so all of them must exist.
   */
  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final TextInputEditText etMonthYear;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final TextInputLayout etlCardNumber;

  @NonNull
  public final TextInputLayout etlMonthYear;

  @NonNull
  public final TextInputLayout etlPin;

  private FragmentNewCardBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnContinue,
      @NonNull TextInputEditText etCardNumber, @NonNull TextInputEditText etMonthYear, @NonNull
      TextInputEditText etPin, @NonNull TextInputLayout etlCardNumber, @NonNull TextInputLayout
      etlMonthYear, @NonNull TextInputLayout etlPin) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etCardNumber = etCardNumber;
    this.etMonthYear = etMonthYear;
    this.etPin = etPin;
    this.etlCardNumber = etlCardNumber;
    this.etlMonthYear = etlMonthYear;
    this.etlPin = etlPin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it names whichever view was
    // not found.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etMonthYear;
      TextInputEditText etMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (etMonthYear == null) {
        break missingId;
      }

      id = R.id.etPin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.etlCardNumber;
      TextInputLayout etlCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etlCardNumber == null) {
        break missingId;
      }

      id = R.id.etlMonthYear;
      TextInputLayout etlMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (etlMonthYear == null) {
        break missingId;
      }

      id = R.id.etlPin;
      TextInputLayout etlPin = ViewBindings.findChildViewById(rootView, id);
      if (etlPin == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all seven lookups. A root of any other
      // type passes every id check and then fails with ClassCastException.
      return new FragmentNewCardBinding((ScrollView) rootView, btnContinue, etCardNumber,
          etMonthYear, etPin, etlCardNumber, etlMonthYear, etlPin);
    }
    // For example, if etPin is absent, btnContinue, etCardNumber and etMonthYear are found first,
    // then id holds R.id.etPin and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
