/*
 * Dialog key listener for the comment screen that, on back-key release, dispatches a new
 * PageEvent.Initial to the comment view model's repository and consumes the event.
 */
package app.comment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.vellenor.ui.comment.CommentFragment;
import com.vellenor.ui.comment.CommentViewModel;

import app.presentation.PageEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CommentKeyListener implements DialogInterface.OnKeyListener {
    public final CommentFragment fragment;

    public CommentKeyListener(CommentFragment commentFragment) {
        this.fragment = commentFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int defaultIndex = CommentFragment.DEFAULT_INDEX;
        // Throws a NullPointerException if the listener was built without a fragment.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Only react when the back key is released
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        ((CommentViewModel) this.fragment.getViewModel()).getRepository().dispatch(new PageEvent.Initial());
        // Returning true on release keeps the dialog's own back handling from acting on it; the
        // earlier key press returns false above.
        return true;
    }
}
