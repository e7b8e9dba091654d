/*
 * Binds a dialog layout made of a close ImageButton and a WebView under a LinearLayout root.
 * inflate creates the views and hands the root to bind. bind looks up both children by id and
 * throws with the resource name of whichever is missing first. Unlike the sibling bindings, it has
 * no root field; the root is reachable only through getRoot.
 */
package inc.tiptoppay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTtpsdkThreeDsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final WebView webView;

  private DialogTtpsdkThreeDsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton icClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtpsdkThreeDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtpsdkThreeDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout and id constants here resolve through the R class imported at the top, not the one
    // the other bindings in this package import.
    View root = inflater.inflate(R.layout.dialog_ttpsdk_three_ds, parent, false);
    // Attaching needs a non-null parent and happens after inflation, so bind still gets the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtpsdkThreeDsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // If icClose is absent, id is R.id.ic_close at the break and web_view is never looked up.
    missingId: {
      id = R.id.ic_close;
      ImageButton icClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogTtpsdkThreeDsBinding((LinearLayout) rootView, icClose, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
