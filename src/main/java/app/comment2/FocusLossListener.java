/*
 * Focus listener that hides the fragment's keyboard whenever the observed view loses focus;
 * gaining focus does nothing, and the fragment must be non-null or the check throws.
 */
package app.comment2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusLossListener implements View.OnFocusChangeListener {

    public final CommentListFragment fragment;
    public FocusLossListener(CommentListFragment fragment){

        this.fragment = fragment;

    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        CommentListFragment this_ = fragment;

        Intrinsics.checkNotNullParameter(this_, "this$0");
        if(!hasFocus){

            this_.hideKeyboard();

        }

    }
}
