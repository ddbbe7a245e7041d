/*
 * Hides the keyboard through the owning fragment when the watched view loses focus; gaining focus
 * does nothing.
 */
package app.zenrerex.comment;

import android.view.View;

import app.base.BaseFragment2;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentFocusListener implements View.OnFocusChangeListener {
    public final ZenreRexCommentFragment2 owner;

    public FragmentFocusListener(ZenreRexCommentFragment2 zenreRexCommentFragment2) {
        this.owner = zenreRexCommentFragment2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int defaultFlags = ZenreRexCommentFragment2.DEFAULT_FLAGS;
        BaseFragment2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // z is the new focus state, so false means focus was lost.
        if (!z) {
            owner.hideKeyboard();
        }
    }
}
