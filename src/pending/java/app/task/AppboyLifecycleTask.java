/*
 * Runs one of two static Appboy methods on the held instance. Code 0 selects Appboy.k, and every
 * other code selects Appboy.s.
 */
package app.task;

import com.appboy.Appboy;

public final class AppboyLifecycleTask implements Runnable {
    public final int action;
    public final Appboy appboy;

    public AppboyLifecycleTask(Appboy appboy, int action) {
        this.action = action;
        this.appboy = appboy;
    }

    @Override
    public final void run() {
        int action = this.action;
        Appboy appboy = this.appboy;
        switch (action) {
            default: {
                Appboy.s(appboy);
                return;
            }
            // The empty case 0 exits the switch to reach the final call, while the default returns
            // before it.
            case 0: 
        }
        Appboy.k(appboy);
    }
}
