/*
 * Provides a function that ignores its input and always returns EmptyResponse.INSTANCE, and a
 * getter that reads a measurement flag after loading the flag registry. Its two instances are
 * interchangeable because the class holds no state.
 */
package app.core;

import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.la_2;

import base.EmptyResponse;
import functions.Function;

import java.util.List;

public final class UnitFunctions implements ValueProvider, Function {
    public static final UnitFunctions first = new UnitFunctions();
    public static final UnitFunctions second = new UnitFunctions();

    @Override
    public Object apply(Object obj) {
        return EmptyResponse.INSTANCE;
    }

    @Override
    public Object get() {
        // Loads the flag registry before the flag is read.
        List arrayList = FlagDefinitions.entries;
        return ((la_2) ka_2.b.a.zza_4()).zzb();
    }
}
