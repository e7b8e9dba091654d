/*
 * WebView subclass whose constructor passes the context through unwrapContext, which returns it as
 * is, so it builds like a plain WebView.
 */
package ru.sytetor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebFix extends WebView {

    public WebFix(Context context, AttributeSet attributeSet) {
        super(unwrapContext(context), attributeSet);
    }

    private static Context unwrapContext(Context context) {
        return context;
    }
}
