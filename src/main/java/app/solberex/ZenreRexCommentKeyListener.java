/*
 * Intercepts the back key on the comment dialog and, instead of the default handling, dispatches
 * PageEvent.Initial through the fragment's ZenreRexCommentViewModel.
 */
package app.solberex;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.vellenor.ui.tagtalkcomment.ZenreRexCommentFragment;
import com.vellenor.ui.tagtalkcomment.ZenreRexCommentViewModel;

import app.presentation.PageEvent;

public final class ZenreRexCommentKeyListener implements DialogInterface.OnKeyListener {
    public final ZenreRexCommentFragment fragment;

    public ZenreRexCommentKeyListener(ZenreRexCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key's release is consumed; the press and every other key return false and
        // pass on to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The fragment's view model must be a ZenreRexCommentViewModel or the cast throws.
            ZenreRexCommentViewModel model = (ZenreRexCommentViewModel) this.fragment.getViewModel();
            model.getActions().dispatch(new PageEvent.Initial());
            return true;
        }
        return false;
    }
}
