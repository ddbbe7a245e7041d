/*
 * Clears focus from the birthday field when the keyboard's done action is pressed.
 */
package app.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class BirthDayEditorActionListener implements TextView.OnEditorActionListener {
    public final AppCompatEditText editText;

    public BirthDayEditorActionListener(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is the IME "done" action
        if (actionId == 6) {
            // Dropping focus ends editing of the field.
            this.editText.clearFocus();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling of the
        // action still runs.
        return false;
    }
}
