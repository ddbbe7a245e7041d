package app.core;

import com.google.android.gms.internal.measurement.cb_2;
import com.google.android.gms.internal.measurement.db_2;
import com.vellenor.data.local.entity.PickTitle;

import java.util.List;

/**
 * Shared function instances: {@code ID_MAPPER} maps any string to -1,
 * {@code PICK_PREDICATE} keeps picked titles, and {@code COUNT_SUPPLIER}
 * reads a value from the measurement flags.
 */
public final class PickTitleFunctions implements ValueProvider, iu.j_2, iu.i_2 {
    public static final PickTitleFunctions ID_MAPPER = new PickTitleFunctions();
    public static final PickTitleFunctions PICK_PREDICATE = new PickTitleFunctions();
    public static final PickTitleFunctions COUNT_SUPPLIER = new PickTitleFunctions();

    @Override
    public final Object apply(Object obj) {
        // The argument only has to pass this check; the result is a boxed -1L for every string.
        tv.l_2.f((String) obj, "it");
        return -1L;
    }

    @Override
    public final boolean test(Object obj) {
        PickTitle pickTitle = (PickTitle) obj;
        tv.l_2.f(pickTitle, "it");
        // True keeps the title; the value comes straight from getPick().
        return pickTitle.getPick();
    }

    @Override
    public final Object get() {
        List allFlags = FlagDefinitions.ALL_FLAGS;
        // Whatever this call chain returns is passed through unchanged.
        return ((db_2) cb_2.b.a.zza_4()).zza();
    }
}
