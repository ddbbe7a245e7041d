/*
 * Defers one of two static calls on a target and an argument. Code 0 passes an Appboy and an
 * IValueCallback to Appboy.a. Any other code passes the target and a View to g_2.a.
 */
package app.task;

import android.view.View;

import com.appboy.Appboy;
import com.appboy.events.IValueCallback;
import com.braze.ui.inappmessage.views.g_2;

public final class ViewCallbackTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public ViewCallbackTask(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            default: {
                g_2.a((g_2) target, (View) argument);
                return;
            }
            // The empty case 0 drops out of the switch; the default returns first, so the Appboy
            // call runs only for 0.
            case 0: 
        }
        Appboy.a((Appboy) target, (IValueCallback) argument);
    }
}
