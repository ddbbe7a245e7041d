/*
 * Wraps one untyped object and exposes several unrelated callbacks. Each callback casts that
 * object to the type it needs: a native component holder, an event storage, a CurveRange, the
 * application, or a campaign cache client. Only the method matching the wrapped type may be
 * called; any other fails on its cast.
 */
package app.util2;

import android.util.Log;

import com.appboy.Appboy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.VellenorApplication;

import actions.Condition;
import campaignproto.CampaignsResponse;
import campaigns.CampaignCacheClient;
import eventstore.EventStorage;
import lazyload.ComponentSource;
import lazyload.LateComponent;
import logging.Logger2;
import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;
import numeric.Ranges;
import sync.SyncGuard;
import tasks.CompleteListener;
import tasks.Task;

import java.io.File;
import java.util.concurrent.TimeUnit;

import util.checks.NullChecks;

public final class ActionHandler implements CurveFunction, SyncGuard.Section, LateComponent.Handler, Condition, CompleteListener, BottomNavigationView.a_2, com.google.android.exoplayer2.ui.e_2.c_2 {
    public final Object initialValue;

    public ActionHandler(Object obj) {
        this.initialValue = obj;
    }

    @Override
    public final void onNativeComponentReady(ComponentSource event) {
        NativeComponentHolder holder = (NativeComponentHolder) this.initialValue;
        holder.getClass();
        // Level 3 is Log.DEBUG, so the debug line is written only when debug logging is enabled
        // for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent nativeOnDemandComponent = (NativeComponent) event.get();
        holder.component.set(nativeOnDemandComponent);
    }

    @Override
    public final Object getEligibleCampaigns() {
        return ((EventStorage) this.initialValue).collect();
    }

    @Override
    public final double applyCurve(double d) {
        CurveRange this$0 = (CurveRange) this.initialValue;
        NullChecks.checkParameter(this$0, "this$0");
        // Input is clamped to [min, max] before encoding, so with a range of 0 to 1 an input of
        // 1.4 is encoded as 1.
        double h = Ranges.clamp(d, this$0.min, this$0.max);
        return this$0.encodeCurve.applyCurve(h);
    }

    @Override
    public final void onComplete(Task task) {
        VellenorApplication this$0 = (VellenorApplication) this.initialValue;
        int i = VellenorApplication.initialValue;
        NullChecks.checkParameter(this$0, "this$0");
        NullChecks.checkParameter(task, "it");
        // On failure only a log line is written. On success the result is cast to a String token
        // and registered for push messages, using the application as context.
        if (!task.succeeded()) {
            Logger2.log("Firebase getToken Fail");
        } else {
            Appboy.getInstance(this$0).registerAppboyPushMessages((String) task.result());
        }
    }

    @Override
    public final boolean test(Object obj) {
        CampaignCacheClient client = (CampaignCacheClient) this.initialValue;
        CampaignsResponse response = (CampaignsResponse) obj;
        client.getClass();
        long expiringTimestampInMillis = response.getExpirationMillis();
        long now = client.clock.now();
        File file = new File(client.context.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // A nonzero expiration in the response takes precedence, and the cache is valid only until
        // that instant. Without one, a missing cache file counts as valid, and an existing file is
        // valid for one day after its last modification. For example, a file modified at T is
        // rejected from T + 86,400,000 ms.
        if (expiringTimestampInMillis != 0) {
            if (now >= expiringTimestampInMillis) {
                return false;
            }
        } else if (!file.exists()) {
            return true;
        } else {
            if (now >= TimeUnit.DAYS.toMillis(1) + file.lastModified()) {
                return false;
            }
        }
        return true;
    }
}
