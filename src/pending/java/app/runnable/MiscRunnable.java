/*
 * Runs one of several small deferred actions chosen by kind, storing only a target that is cast
 * per case at run time. Case 1 delivers a finished task's result to its success or failure
 * listeners. Case 2 forces a web view client's page-finished callback once the wait time is up.
 * Case 3 shows zoom controls. Any other kind re-applies a horizontal title holder's selected
 * position.
 */
package app.runnable;

import com.braze.support.BrazeLogger;
import com.vellenor.widget.recycler.ZoomRecyclerView;

import i7.Logger;

import j8.MessageWebViewClient;

import java.util.ArrayList;
import java.util.Iterator;

import v6.LottieListener;
import v6.LottieResult;
import v6.LottieTask;

import app.home3.HorizontalTitleHolder;

public final class MiscRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MiscRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        final Object receiver = this.target;
        switch (kind) {
            case 0:
                ((NoOpCallback) receiver).getClass();
                throw null;
            case 1:
                LottieTask lottieTask = (LottieTask) receiver;
                LottieResult result = lottieTask.result;
                // While the task has no result, nothing happens. A non-null value means success;
                // otherwise the result's exception goes to the failure listeners.
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (lottieTask) {
                            // The listeners are copied into a new list under the task's lock, and
                            // the loop walks that copy instead of the live collection.
                            for (LottieListener onResult : new ArrayList<LottieListener>(lottieTask.successListeners)) {
                                onResult.onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable exception = result.exception;
                    synchronized (lottieTask) {
                        ArrayList arrayList = new ArrayList(lottieTask.failureListeners);
                        // When there is no failure listener, the error is logged as a warning
                        // instead of being passed on.
                        if (arrayList.isEmpty()) {
                            Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                            return;
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((LottieListener) it.next()).onResult(exception);
                        }
                        return;
                    }
                }
                return;
            case 2:
                MessageWebViewClient webViewClient = (MessageWebViewClient) receiver;
                // A null listener short-circuits before compareAndSet, so the flag stays false.
                // Otherwise only the caller that flips the flag from false to true calls
                // onPageFinished, which limits this path to one call.
                if (webViewClient.listener != null && webViewClient.pageFinishedCalled.compareAndSet(false, true)) {
                    BrazeLogger.v(MessageWebViewClient.TAG, "Page may not have finished loading, but max wait time has expired. Calling onPageFinished on listener.");
                    webViewClient.listener.onPageFinished();
                    return;
                }
                return;
            case 3:
                ZoomRecyclerView zoomRecyclerView = (ZoomRecyclerView) receiver;
                zoomRecyclerView.toggleControls(true);
                return;
            default:
                HorizontalTitleHolder horizontalTitleHolder = (HorizontalTitleHolder) receiver;
                // The flag is set before the recycler view call with selectedPosition, so it is
                // already true while that call runs.
                horizontalTitleHolder.ignoreScroll = true;
                horizontalTitleHolder.binding.recyclerView.d0(horizontalTitleHolder.selectedPosition);
                return;
        }
    }
}
