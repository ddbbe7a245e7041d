package app.ui.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class BackKeyHandler {

    public final ViewGroup root;
    public final View.OnClickListener backListener;

    public BackKeyHandler(ViewGroup root, View.OnClickListener backListener) {
        this.root = root;
        this.backListener = backListener;
    }

    /**
     * @return null if this is not a back-key-up event,
     *         true if back was handled,
     *         false if back was NOT handled (let system navigate back).
     */
    public final Boolean handleBackKey(KeyEvent event) {
        // Only the release of the back key counts. The press and other keys return null, so one
        // tap calls the listener only once.
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return null;
        if (backListener != null) {
            // The root view is passed as the clicked view.
            backListener.onClick(root);
            return true;
        }
        return false;
    }
}
