package app.core;

import com.google.android.gms.internal.ads.mr0;
import com.google.android.gms.internal.ads.nr0;
import com.google.android.gms.internal.measurement.hc_2;
import com.google.android.gms.internal.measurement.ic_2;
import com.vellenor.data.remote.model.response.VellenorErrorResponse;

import java.util.List;

/**
 * Shared function instances: {@code MESSAGE_MAPPER} maps an error response to
 * its message, {@code RESULT_FILTER} keeps pairs whose second value is true,
 * {@code CONFIG_SUPPLIER} reads a value from the measurement flags, and
 * {@code FLUSH_CONSUMER} calls {@code zzd()} on the given object.
 */
public final class ErrorMessageFunctions implements ValueProvider, nr0, iu.j_2, iu.i_2 {
    public static final ErrorMessageFunctions MESSAGE_MAPPER = new ErrorMessageFunctions();
    public static final ErrorMessageFunctions RESULT_FILTER = new ErrorMessageFunctions();
    public static final ErrorMessageFunctions CONFIG_SUPPLIER = new ErrorMessageFunctions();
    public static final ErrorMessageFunctions FLUSH_CONSUMER = new ErrorMessageFunctions();

    @Override
    public final Object apply(Object obj) {
        VellenorErrorResponse vellenorErrorResponse = (VellenorErrorResponse) obj;
        tv.l_2.f(vellenorErrorResponse, "it");
        // The response's errorMessage() is returned unchanged.
        return vellenorErrorResponse.errorMessage();
    }

    @Override
    public final boolean test(Object obj) {
        gv.h_2 pair = (gv.h_2) obj;
        tv.l_2.f(pair, "it");
        // Only the second element decides; the first has no effect on the result.
        return ((Boolean) pair.b).booleanValue();
    }

    @Override
    public final Object get() {
        // Whatever this call chain returns is passed through unchanged.
        List allFlags = FlagDefinitions.ALL_FLAGS;
        return ((ic_2) hc_2.b.a.zza_4()).zzb();
    }

    @Override
    public final void zza_3(Object obj) {
        ((mr0) obj).zzd();
    }
}
