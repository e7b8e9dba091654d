/*
 * LinearLayout that intercepts every touch event, so none ever reaches its children and the layout
 * handles all touches itself.
 */
package ru.sytetor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CodeInputLayout extends LinearLayout {
    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public CodeInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
