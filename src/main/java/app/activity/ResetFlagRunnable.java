/*
 * When run, calls setBackPressedOnce(false) on the held MainActivity; it keeps no other state.
 */
package app.activity;

public final class ResetFlagRunnable implements Runnable {
    public final com.vellenor.ui.activity.MainActivity activity;

    public ResetFlagRunnable(com.vellenor.ui.activity.MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setBackPressedOnce(false);
    }
}
