/*
 * View binding for the code-input auth layout. bind looks up each required child by ID and wraps
 * them, with the root ConstraintLayout, in one holder whose fields are final. Both inflate
 * overloads inflate the layout and then hand the result to bind. Callers reach the child views
 * through the public fields and the root through getRoot.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import ru.sytetor.android.view.CodeInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentCodeInputAuthBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CodeInputLayout codeInput;
    public final LinearLayout container;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView tvTimer;

    private FragmentCodeInputAuthBinding(ConstraintLayout constraintLayout, CodeInputLayout codeInputLayout, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.codeInput = codeInputLayout;
        this.container = linearLayout;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.tvTimer = appCompatTextView3;
    }

    public static FragmentCodeInputAuthBinding bind(View view) {
        // i holds the ID currently being looked up, and each step overwrites it before its
        // findChildViewById call, so a failed lookup leaves i naming exactly the view that was
        // missing.
        int i = R.id.code_input;
        CodeInputLayout codeInputLayout = (CodeInputLayout) ViewBindings.findChildViewById(view, R.id.code_input);
        if (codeInputLayout != null) {
            // The container field is filled from R.id.code_layout, not from an ID called
            // container.
            i = R.id.code_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.code_layout);
            if (linearLayout != null) {
                i = R.id.first_text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.first_text);
                if (appCompatTextView != null) {
                    i = R.id.second_text;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.second_text);
                    if (appCompatTextView2 != null) {
                        // tvTimer is bound to R.id.third_text.
                        i = R.id.third_text;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.third_text);
                        if (appCompatTextView3 != null) {
                            // Reached only when all five lookups succeed; casting view assumes the
                            // layout root is a ConstraintLayout, and any other root type would
                            // throw ClassCastException.
                            return new FragmentCodeInputAuthBinding((ConstraintLayout) view, codeInputLayout, linearLayout, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; for example, a missing second_text leaves i at
        // R.id.second_text, so the message carries that resource's full name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentCodeInputAuthBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, so the inflated root gets no layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that bind receives the inflated view rather than the
     * parent. When attachToParent is true the view is added afterwards, so viewGroup must then be non-null.
     */
    public static FragmentCodeInputAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_code_input_auth, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    // unnamed.RootBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
