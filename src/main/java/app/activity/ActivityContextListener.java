/*
 * Injects MainActivity once its context becomes available: the first callback sets the activity's
 * injected flag and passes the activity to its MainActivityComponent, and later callbacks return
 * early.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.vellenor.ui.activity.MainActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) return;

        activity.injected = true;
        ((MainActivityComponent) activity.generatedComponent()).inject((MainActivity) activity);
    }
}
