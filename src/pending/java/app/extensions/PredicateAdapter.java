package app.extensions;

import java.util.function.Predicate;

import functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final Function1 callback;

    public PredicateAdapter(PredicateCallback function) {
        this.callback = function;
    }

    @Override
    public final boolean test(Object obj) {
        // The callback must return a non-null Boolean, because null throws on unboxing.
        return ((Boolean)this.callback.invoke(obj)).booleanValue();
    }
}
