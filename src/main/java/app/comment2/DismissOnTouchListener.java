/*
 * Touch listener that hides the fragment's keyboard when a gesture starts and never consumes the
 * event, so the touched view still handles it.
 */
package app.comment2;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnTouchListener implements View.OnTouchListener {

    public final CommentListFragment fragment;
    public DismissOnTouchListener(CommentListFragment fragment){

        this.fragment = fragment;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        CommentListFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");

        // Only ACTION_DOWN triggers hiding; moves and releases pass through.
        if(event.getAction() == MotionEvent.ACTION_DOWN){

            this_.hideKeyboard();

        }
        return false;

    }
}
