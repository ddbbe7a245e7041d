/*
 * Adapts an ItemFilterAlt, held as a Function1, to java.util.function.Predicate by calling it and
 * unboxing its Boolean result.
 */
package app.comment4;

import java.util.function.Predicate;

import sv.Function1;

import util.checks.Intrinsics;

public final class PredicateWrapperAlt implements Predicate {
    public final Function1 function;

    public PredicateWrapperAlt(ItemFilterAlt function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.f(function1, "$tmp0");
        // A null result fails on unboxing, and a result that is not a Boolean fails the cast.
        return (Boolean) function1.invoke(obj);
    }
}
