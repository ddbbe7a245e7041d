/*
 * Defers one of four calls, picked by the action code, with up to three payload objects. Code 0
 * hands two Strings to a static Appboy method. Code 1 updates a feed fragment's ListView from a
 * FeedUpdatedEvent. Code 2 forwards a format and an evaluation to the listener in the dispatcher's
 * field b. Any other code ends in an exception.
 */
package app.task;

import android.widget.ListView;

import bf.i0_2;

import cf.s_2;

import com.appboy.Appboy;
import com.appboy.events.FeedUpdatedEvent;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;

import id.p0_2;

import java.util.concurrent.ThreadPoolExecutor;

public final class FeedTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public FeedTask(int action, Object target, Object argument, Object extra) {
        this.action = action;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object extra = this.extra;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            default: {
                tj.l_2.a_2 task = (tj.l_2.a_2) target;
                ThreadPoolExecutor executor = tj.l_2.e;
                // With a null task, getClass() throws NullPointerException here; otherwise throw
                // null below raises one, so this branch never returns normally.
                task.getClass();
                throw null;
            }
            case 2: {
                s_2.a_2 dispatcher = (s_2.a_2) target;
                p0_2 format = (p0_2) argument;
                ld.e_2 evaluation = (ld.e_2) extra;
                // getClass() makes a null dispatcher fail with NullPointerException before field b
                // is read.
                dispatcher.getClass();
                action = i0_2.a;
                s_2 listener = dispatcher.b;
                // This second check does the same for a null listener before m is called.
                listener.getClass();
                listener.m(format, evaluation);
                return;
            }
            case 1: {
                AppboyXamarinFormsFeedFragment fragment = (AppboyXamarinFormsFeedFragment) target;
                FeedUpdatedEvent event = (FeedUpdatedEvent) argument;
                // The static helper takes the ListView first and the fragment last, an order that
                // differs from this task's field order.
                AppboyXamarinFormsFeedFragment.a((ListView) extra, event, fragment);
                return;
            }
            // Case 0 drops out of the switch to the Appboy call with the argument and extra
            // Strings.
            case 0: 
        }
        Appboy.m((Appboy) target, (String) argument, (String) extra);
    }
}
