package app.core;

import com.google.android.gms.internal.measurement.ha_2;
import com.vellenor.data.local.entity.Title;

import java.util.List;

/**
 * Shared function instances: {@code PICK_COUNT_MAPPER} reads a title's pick
 * count, and {@code FEATURE_SUPPLIER} reads a value from the measurement flags.
 */
public final class TitleFunctions implements ValueProvider, iu.i_2 {
    public static final TitleFunctions PICK_COUNT_MAPPER = new TitleFunctions();
    public static final TitleFunctions FEATURE_SUPPLIER = new TitleFunctions();

    @Override
    public final Object apply(Object obj) {
        Title title = (Title) obj;
        tv.l_2.f(title, "it");
        // The int pick count is boxed to an Integer.
        return Integer.valueOf(title.getPickCount());
    }

    @Override
    public final Object get() {
        // Shares its flag source call chain with SessionEventHandler.get() but reads zze() rather
        // than zzd().
        List allFlags = FlagDefinitions.ALL_FLAGS;
        return ha_2.b.zza_4().zze();
    }
}
