/*
 * Adapts a welcome filter function to java.util.function.Predicate; test unboxes the Boolean it
 * returns, so a null result throws NullPointerException and a non-Boolean result throws
 * ClassCastException.
 */
package app.feed.model;

import functions.Function1;

import java.util.function.Predicate;

import util.checks.Intrinsics;

public final class SecondPredicate implements Predicate {
    public final Function1 function;

    public SecondPredicate(WelcomeFilter function) {
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
