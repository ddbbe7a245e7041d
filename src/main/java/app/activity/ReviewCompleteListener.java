/*
 * Completion callback for a Play review request: on success it launches the review flow on the
 * held activity with the request's ReviewInfo.
 */
package app.activity;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener implements com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo> {
    public final com.google.android.play.core.tasks.Task<ReviewInfo> request;
    public final com.google.android.play.core.review.ReviewManager manager;
    public final com.vellenor.ui.activity.MainActivity activity;

    public ReviewCompleteListener(com.google.android.play.core.tasks.Task<ReviewInfo> request, com.google.android.play.core.review.ReviewManager manager, com.vellenor.ui.activity.MainActivity activity) {
        this.request = request;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // The result is read from the stored request task, not from the task argument; a
            // failed task launches nothing.
            Object result = request.getResult();
            manager.launchReviewFlow(activity, (ReviewInfo) result);
        }
    }
}
