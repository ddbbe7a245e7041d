/*
 * Wraps one of three deferred calls as a Runnable, chosen by the action code fixed at
 * construction. Codes 0 and 1 pass the target Appboy and an Activity to two different static
 * Appboy methods. Any other code forwards a String to the dispatcher's field b. All fields are
 * final, so a task carries the same call however many times it runs.
 */
package app.task;

import android.app.Activity;

import bf.i0_2;

import com.appboy.Appboy;
import com.google.android.exoplayer2.audio.a_2;

public final class ActivityTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public ActivityTask(Object target, int action, Object argument) {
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
                a_2.a_3 dispatcher = (a_2.a_3) target;
                String value = (String) argument;
                // getClass() acts as a null check: a null dispatcher fails here with
                // NullPointerException before field b is read.
                dispatcher.getClass();
                action = i0_2.a;
                dispatcher.b.k(value);
                return;
            }
            case 1: {
                Appboy.r((Appboy) target, (Activity) argument);
                return;
            }
            // Case 0 has no body and leaves the switch, reaching the Appboy.z call below; every
            // other case returns first, so that call runs for code 0 only.
            case 0: 
        }
        Appboy.z((Appboy) target, (Activity) argument);
    }
}
