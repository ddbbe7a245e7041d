/*
 * Returning true for the search action marks it as consumed; any other action id returns false, so
 * the view's default handling runs.
 */
package ui.binding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import listeners.PostClickBlock;

/**
 * Runs the bound block when the keyboard's search action is pressed.
 */
public final class EditorActionCallback implements TextView.OnEditorActionListener {
    final PostClickBlock action;

    public EditorActionCallback(PostClickBlock action) {
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The KeyEvent is not read, so only the action id decides.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        action.run();
        return true;
    }
}
