/*
 * Adapts a one-argument function to java.util.function.Predicate, using the function's Boolean
 * result as the test result.
 */
package pelvozo;

import java.util.function.Predicate;

import util.checks.Intrinsics;

import functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(PredicateFunction function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The result is cast and unboxed, so a non-Boolean result throws ClassCastException and a
        // null result throws NullPointerException.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
