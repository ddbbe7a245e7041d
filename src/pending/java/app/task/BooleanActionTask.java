/*
 * Carries a boolean into one of two deferred calls. Code 0 passes the target Appboy and the flag
 * to Appboy.p. Any other code casts the target to the installations type and calls its b method
 * with the flag.
 */
package app.task;

import com.appboy.Appboy;
import com.google.firebase.installations.a_2;

public final class BooleanActionTask implements Runnable {
    public final int action;
    public final Object target;
    public final boolean flag;

    public BooleanActionTask(int action, Object target, boolean flag) {
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean flag = this.flag;
        Object target = this.target;
        switch (action) {
            default: {
                a_2 installations = (a_2) target;
                Object lock = a_2.m;
                installations.b(flag);
                return;
            }
            // Case 0 falls out of the switch to the Appboy call; every other code returns inside
            // the default branch.
            case 0: 
        }
        Appboy.p((Appboy) target, flag);
    }
}
