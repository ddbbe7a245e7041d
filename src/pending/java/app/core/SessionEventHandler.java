/*
 * Provides stateless singletons, each implementing several functional interfaces; which method
 * applies depends on the interface a caller uses. apply turns any cut-comment response into a
 * fixed analytics event, and test passes responses whose expired flag is false. get reads a
 * measurement flag value, and zza_3 ends a javascript session. The remaining overrides either do
 * nothing or return a newly built object without touching instance state.
 */
package app.core;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.dw_2;
import com.google.android.gms.internal.ads.eb2;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.vt2;
import com.google.android.gms.internal.ads.xa0;
import com.google.android.gms.internal.ads.yt2;
import com.google.android.gms.internal.measurement.ha_2;
import com.vellenor.data.remote.model.response.CheckPasswordExpiredResponse;
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.List;

import app.analytics.events.AppsFlyerEventEntity;

/**
 * Shared function instances: maps a written cut comment to an analytics event,
 * filters out expired-password responses, reads a measurement flag value and
 * ends javascript sessions.
 */
public final class SessionEventHandler implements ValueProvider, xa0, eb2, yt2, iu.i_2, iu.j_2 {
    /**
     * The three constants are identical instances with no fields, so each one answers every method
     * the same way.
     */
    public static final SessionEventHandler CUT_COMMENT_MAPPER = new SessionEventHandler();
    public static final SessionEventHandler PASSWORD_EXPIRY_FILTER = new SessionEventHandler();
    public static final SessionEventHandler JS_SESSION_CLEANER = new SessionEventHandler();

    public SessionEventHandler() {
    }

    @Override
    public final Object apply(Object obj) {
        tv.l_2.f((CutCommentWrittenResponse) obj, "it");
        // The event always has the name af_write_comment and one category parameter, CUT, whatever
        // the response contains.
        return new AppsFlyerEventEntity("af_write_comment", com.facebook.a_2.b("af_comment_category", "CUT"));
    }

    @Override
    public final void d(com.google.android.gms.internal.ads.k_2 value) {
    }

    @Override
    public final Object e(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the platform's default provider lookup; an unknown algorithm throws
        // NoSuchAlgorithmException to the caller.
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public final com.google.android.gms.internal.ads.n_2 f(int first, int second) {
        return new vt2();
    }

    @Override
    public final boolean test(Object obj) {
        CheckPasswordExpiredResponse checkPasswordExpiredResponse = (CheckPasswordExpiredResponse) obj;
        tv.l_2.f(checkPasswordExpiredResponse, "it");
        // Inverted, so true keeps responses that are not expired.
        return !checkPasswordExpiredResponse.getExpired();
    }

    @Override
    public final void zzC() {
    }

    @Override
    public final Object get() {
        List allFlags = FlagDefinitions.ALL_FLAGS;
        return ha_2.b.zza_4().zzd();
    }

    /**
     * The int argument is ignored; this constructor builds the same object as the no-argument one.
     */
    public SessionEventHandler(int kind) {
    }

    /** Ends the javascript session and unregisters every event handler it registered. */
    @Override
    public final void zza_3(Object obj) {
        oz ozVar = (oz) obj;
        zze.zza("Ending javascript session.");
        pz pzVar = (pz) ozVar;
        HashSet hashSet = pzVar.b;
        // Each entry is logged, then its key and value are passed on for removal. The set is only
        // emptied after the loop, so iteration is never disturbed by the clear.
        for (AbstractMap.SimpleEntry simpleEntry : (HashSet<AbstractMap.SimpleEntry>) hashSet) {
            zze.zza("Unregistering eventhandler: ".concat(String.valueOf(((dw_2) simpleEntry.getValue()).toString())));
            pzVar.a.a0((String) simpleEntry.getKey(), (dw_2) simpleEntry.getValue());
        }
        hashSet.clear();
    }
}
