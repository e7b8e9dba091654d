/*
 * Binds the payment activity layout to typed view fields. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by id, casts it, and hands
 * them all to the private constructor. If a lookup returns null, the code leaves the labeled block
 * and throws a NullPointerException naming that id, so a binding is only ever built with every
 * view present. The root FrameLayout is reachable both through getRoot and through the root field.
 */
package inc.tiptoppay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTtpsdkPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; it is cast from the bound view itself rather than searched for among
   * its children.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityTtpsdkPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ConstraintLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtpsdkPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtpsdkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs;
    // passing true would return parent instead. The parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_ttpsdk_payment, parent, false);
    // Attaching needs a non-null parent; the view is added only after inflation so bind still
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtpsdkPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ActivityTtpsdkPaymentBinding((FrameLayout) rootView, frameContent,
          layoutProgress, progressBar, root);
    }
    // id still holds the id that was being tried, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
