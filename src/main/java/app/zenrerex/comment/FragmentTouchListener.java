/*
 * Hides the keyboard as soon as a finger goes down on the watched view.
 */
package app.zenrerex.comment;

import android.view.MotionEvent;
import android.view.View;

import app.base.BaseFragment2;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final ZenreRexCommentFragment2 owner;

    public FragmentTouchListener(ZenreRexCommentFragment2 zenreRexCommentFragment2) {
        this.owner = zenreRexCommentFragment2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultFlags = ZenreRexCommentFragment2.DEFAULT_FLAGS;
        BaseFragment2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only action 0, ACTION_DOWN, triggers it. Returning false leaves the event for the view's
        // own handling.
        if (motionEvent.getAction() == 0) {
            owner.hideKeyboard();
        }
        return false;
    }
}
