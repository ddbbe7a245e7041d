/*
 * Adapts a one-argument function to ValueConsumer by passing each accepted value to that function
 * and discarding its result.
 */
package app.base;

import util.checks.Intrinsics;

import consumers.ValueConsumer;

import functions.Function1;

public final class ConsumerAdapter implements ValueConsumer {
    public final Function1 function;

    public ConsumerAdapter(ConsumerFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // The function is checked on every call before being invoked with the value.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
