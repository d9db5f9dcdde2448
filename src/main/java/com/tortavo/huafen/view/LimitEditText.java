/*
 * EditText that gives the input method a wrapping InputConnection, so text committed from a soft
 * keyboard passes through commitText before reaching the field. Commits made only of characters in
 * the range U+4E00 to U+9FA5 are refused. The other overrides forward unchanged.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);

        // Passing false makes the wrapper immutable, so setTarget cannot replace the wrapped
        // connection later.
        return new mInputConnecttion(connection, false);
    }


    class mInputConnecttion extends InputConnectionWrapper implements InputConnection {


        public mInputConnecttion(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {

            // Reject committed text made only of Chinese characters
            if (text.toString().matches("[\u4e00-\u9fa5]+")) {
                // Returning false without calling super drops the commit. The pattern needs at
                // least one character, so an empty commit passes. Mixed text, such as a Latin
                // letter followed by one such character, also passes whole.
                return false;
            }

            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }


        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }
    }
}
