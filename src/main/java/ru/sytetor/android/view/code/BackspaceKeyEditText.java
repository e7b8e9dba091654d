/*
 * EditText whose input connection turns a soft keyboard's one-character delete into backspace key
 * events, so an optional listener can see each backspace press and decide whether it goes through.
 */
package ru.sytetor.android.view.code;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class BackspaceKeyEditText extends AppCompatEditText {

    public interface BackspaceListener {
        boolean onBackspace(BackspaceKeyEditText backspaceKeyEditText);
    }

    /**
     * Null means backspace is not intercepted.
     */
    private BackspaceListener backspaceListener;

    private class BackspaceInputConnection extends InputConnectionWrapper {
        BackspaceInputConnection(InputConnection inputConnection, boolean mutable) {
            super(inputConnection, mutable);
        }

        @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // In KeyEvent, action 0 is down, 1 is up and key code 67 is delete; only a delete of
            // one character before the cursor is converted, and the up event is sent only if the
            // down event returned true.
            return (beforeLength == 1 && afterLength == 0) ? sendKeyEvent(new KeyEvent(0, 67)) && sendKeyEvent(new KeyEvent(1, 67)) : super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
        public boolean sendKeyEvent(KeyEvent keyEvent) {
            if (keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 67) {
                return super.sendKeyEvent(keyEvent);
            }
            if (BackspaceKeyEditText.this.backspaceListener != null) {
                // If the listener returns false, the down event is not forwarded and false is
                // returned; for a converted delete, the up event is then skipped too.
                return BackspaceKeyEditText.this.backspaceListener.onBackspace(BackspaceKeyEditText.this) && super.sendKeyEvent(keyEvent);
            }
            return super.sendKeyEvent(keyEvent);
        }
    }

    public BackspaceKeyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.appcompat.widget.AppCompatEditText, android.widget.TextView, android.view.View
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        return new BackspaceInputConnection(super.onCreateInputConnection(editorInfo), true);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.backspaceListener = backspaceListener;
    }
}
