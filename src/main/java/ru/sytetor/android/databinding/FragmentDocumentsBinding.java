/*
 * bind walks ten ids in a fixed order: three FrameLayouts, two LinearLayouts and five TextViews.
 * It stops with a NullPointerException naming the first absent id. inflate feeds bind a newly
 * inflated fragment_documents tree, and the private constructor maps bind's positional arguments
 * onto the named fields.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of fragment_documents. Unlike the other screens, its root is a
 * LinearLayout. bind either fills all ten fields or throws. The fields are named as DocumentsFragment
 * reads them: the five document rows and their titles (the ids keep their first names).
 */
public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.frame_first; layoutAgreementKaz and layoutAgreementKgz come from frame_second
   * and frame_third in the same way.
   */
  @NonNull
  public final FrameLayout layoutAgreement;

  @NonNull
  public final FrameLayout layoutAgreementKaz;

  @NonNull
  public final FrameLayout layoutAgreementKgz;

  /**
   * Filled from R.id.layout_documents_first, and layoutAboutUs from layout_documents_second.
   */
  @NonNull
  public final LinearLayout layoutPdn;

  @NonNull
  public final LinearLayout layoutAboutUs;

  /**
   * tvAgreement through tvAboutUs receive text_first to text_fifth in that order. Because all five
   * share one type, swapping constructor arguments would still compile and would pair a title with
   * the wrong row.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementKaz;

  @NonNull
  public final TextView tvAgreementKgz;

  @NonNull
  public final TextView tvPdn;

  @NonNull
  public final TextView tvAboutUs;

  /**
   * Parameters keep the id-based names and the body maps them to fields by position, so the
   * argument order in bind must match this list.
   */
  private FragmentDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
      @NonNull FrameLayout frameThird, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull TextView textFifth) {
    this.rootView = rootView;
    this.layoutAgreement = frameFirst;
    this.layoutAgreementKaz = frameSecond;
    this.layoutAgreementKgz = frameThird;
    this.layoutPdn = layoutFirst;
    this.layoutAboutUs = layoutSecond;
    this.tvAgreement = textFirst;
    this.tvAgreementKaz = textSecond;
    this.tvAgreementKgz = textThird;
    this.tvPdn = textFourth;
    this.tvAboutUs = textFifth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the first missing view, for example
    // frame_third if only the first two frames exist.
    missingId: {
      id = R.id.frame_first;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.frame_second;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.frame_third;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      // The two LinearLayout rows are typed lookups; a view of another class under these ids
      // throws ClassCastException rather than returning null.
      id = R.id.layout_documents_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_documents_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new FragmentDocumentsBinding((LinearLayout) rootView, frameFirst, frameSecond,
          frameThird, layoutFirst, layoutSecond, textFirst, textSecond, textThird, textFourth,
          textFifth);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
