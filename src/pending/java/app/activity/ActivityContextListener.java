package app.activity;

import android.content.Context;

import com.vellenor.ui.activity.MainActivity;

public final class ActivityContextListener implements f.b_2 {
    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        // Injects at most once, and the cast requires the activity to be a MainActivity.
        if (activity.injected) return;

        activity.injected = true;
        ((MainActivityComponent) activity.d()).inject((MainActivity) activity);
    }
}
