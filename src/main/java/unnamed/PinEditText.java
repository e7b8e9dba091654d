/*
 * Numeric-only text field drawn with transparent text and no cursor, background or selection,
 * whose caret is always kept at the end of the text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

import spay.sdk.R;

public final class PinEditText extends AppCompatEditText {


    public PinEditText(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setCursorVisible(false);
        setTextColor(context.getResources().getColor(R.color.spay_transparent));
        setBackgroundDrawable(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }
    /**
     * Any selection not collapsed at the end is moved there; e.g. with text "123", a tap at index
     * 1 becomes (3, 3). Only an end selection reaches the superclass.
     */
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = this.getText();
        if(text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }

    }

}
