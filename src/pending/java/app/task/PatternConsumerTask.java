/*
 * Delivers a String key with a value when run. Code 0 passes the target Appboy, the key and a
 * String argument to a static Appboy method. Any other code hands the key and an ik.d_2 value to a
 * BiConsumer. The constructor takes the action code last.
 */
package app.task;

import com.appboy.Appboy;
import com.google.android.gms.common.util.BiConsumer;

import ik.g_2;

import java.util.regex.Pattern;

public final class PatternConsumerTask implements Runnable {
    public final int action;
    public final Object target;
    public final String key;
    public final Object argument;

    public PatternConsumerTask(Object target, String key, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.key = key;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        String key = this.key;
        Object target = this.target;
        switch (action) {
            default: {
                BiConsumer consumer = (BiConsumer) target;
                ik.d_2 value = (ik.d_2) argument;
                Pattern pattern = g_2.e;
                // The key is passed first and the value second, matching BiConsumer's argument
                // order.
                consumer.accept(key, value);
                return;
            }
            // The empty case 0 falls out of the switch to the Appboy.J call.
            case 0: 
        }
        Appboy.J((Appboy) target, key, (String) argument);
    }
}
