/*
 * Forwards a dialog cancel to the owning LoadingDialogFragment's onCancel callback. The callback
 * is read at cancel time, so one set after this listener was built still runs.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final LoadingDialogFragment owner;

    public DialogCancelListener(LoadingDialogFragment loadingDialogFragment) {
        this.owner = loadingDialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        String tag = LoadingDialogFragment.Companion.getTag();
        LoadingDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function0<Unit> cancelCallback = owner.getOnCancel();
        // The callback is optional; with none set, cancelling does nothing here.
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }
    }
}
