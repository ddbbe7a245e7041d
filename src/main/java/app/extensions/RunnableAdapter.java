/*
 * Wraps a Kotlin no-argument function as an RxJava 3 Action; run invokes it once per call and
 * discards its result.
 */
package app.extensions;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements Action {
    public final Function0 action;

    public RunnableAdapter(Function0 function) {
        this.action = function;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
