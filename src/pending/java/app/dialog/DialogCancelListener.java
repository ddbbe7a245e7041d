package app.dialog;

import android.content.DialogInterface;

import gv.n_2;

import sv.a_2;

import util.checks.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final LoadingDialogFragment owner;

    public DialogCancelListener(LoadingDialogFragment loadingDialogFragment) {
        this.owner = loadingDialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        String tag = LoadingDialogFragment.TAG;
        LoadingDialogFragment owner = this.owner;
        Intrinsics.f(owner, "this$0");
        // The cancel callback is optional. When it has not been set, cancelling the dialog
        // triggers nothing from this listener.
        a_2<n_2> cancelCallback = owner.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.y();
        }
    }
}
