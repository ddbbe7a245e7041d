/*
 * Defers one of four calls chosen by the action code. Codes 0 and 1 go to static Appboy methods
 * with a String or an f2_2 argument. Code 2 and every other code pass a counters object to field b
 * of one of two different dispatcher types, through d0 or H.
 */
package app.task;

import bf.i0_2;

import bo.app.f2_2;

import cf.s_2;

import com.appboy.Appboy;
import com.google.android.exoplayer2.audio.a_2;

public final class RegistrationTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public RegistrationTask(Object target, int action, Object argument) {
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
                s_2.a_2 dispatcher = (s_2.a_2) target;
                ld.d_2 counters = (ld.d_2) argument;
                // getClass() makes a null dispatcher fail with NullPointerException before b is
                // read.
                dispatcher.getClass();
                action = i0_2.a;
                dispatcher.b.H(counters);
                return;
            }
            case 2: {
                // Code 2 expects the audio dispatcher type; a target of the other dispatcher type
                // throws ClassCastException here.
                a_2.a_3 dispatcher = (a_2.a_3) target;
                ld.d_2 counters = (ld.d_2) argument;
                dispatcher.getClass();
                action = i0_2.a;
                dispatcher.b.d0(counters);
                return;
            }
            case 1: {
                Appboy.L((Appboy) target, (f2_2) argument);
                return;
            }
            // Case 0 falls out of the switch to the Appboy.A call with a String argument.
            case 0: 
        }
        Appboy.A((Appboy) target, (String) argument);
    }
}
