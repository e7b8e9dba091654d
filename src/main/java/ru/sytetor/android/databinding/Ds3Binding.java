/*
 * Binds the ds3 layout, whose LinearLayout root holds a single WebFix view under wv_doc. inflate
 * inflates it, optionally attaches it and calls bind, which throws naming wv_doc if that child is
 * absent.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.sytetor.android.view.WebFix;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Ds3Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final WebFix wvDoc;

  private Ds3Binding(LinearLayout rootView, WebFix wvDoc) {
    this.rootView = rootView;
    this.wvDoc = wvDoc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static Ds3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Ds3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Ds3Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.wv_doc;
      // The cast needs the view under wv_doc to be a WebFix or a subclass of it; another type
      // fails with ClassCastException rather than the missing-view exception.
      WebFix wvDoc = (WebFix) ViewBindings.findChildViewById(rootView, id);
      if (wvDoc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching what getRoot returns.
      return new Ds3Binding((LinearLayout) rootView, wvDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
