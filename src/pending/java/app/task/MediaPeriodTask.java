/*
 * Runs one of three deferred calls. Code 0 passes a Context to a static Appboy method. Code 1
 * forwards an event's two fields to a DRM object's J method. Any other code installs a seek map on
 * a media period and reports its duration, seekability and live state. Each case returns itself,
 * so nothing falls through.
 */
package app.task;

import android.content.Context;

import com.appboy.Appboy;

import je.z_2;

import od.t_2;

public final class MediaPeriodTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public MediaPeriodTask(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            case 0: {
                Appboy.B((Appboy) target, (Context) argument);
                return;
            }
            case 1: {
                com.google.android.exoplayer2.drm.c_2.a_2 event = (com.google.android.exoplayer2.drm.c_2.a_2) target;
                ((com.google.android.exoplayer2.drm.c_2) argument).J(event.a, event.b);
                return;
            }
            default: {
                je.y_2 period = (je.y_2) target;
                t_2 seekMap = (t_2) argument;
                // With headers present the period falls back to a map without a known duration.
                period.y = period.r == null ? seekMap : new t_2.b_2(-9223372036854775807L);
                // z comes from seekMap even when y was replaced, so it may hold the sentinel
                // duration compared below.
                period.z = seekMap.i();
                long length = period.F;
                int dataType = 1;
                boolean live;
                // The period counts as live only when its length F is -1 and the map's duration
                // equals the sentinel. For example, F = -1 with an unknown duration gives A = true
                // and B = 7, while any known length or duration gives A = false and B = 1.
                if (length == -1L && seekMap.i() == -9223372036854775807L) {
                    live = true;
                } else {
                    live = false;
                }
                period.A = live;
                period.B = live ? 7 : dataType;
                long durationUs = period.z;
                // Seekability is taken from seekMap, not from the possibly replaced y.
                boolean seekable = seekMap.d();
                boolean isLive = period.A;
                ((z_2) period.g).s(durationUs, seekable, isLive);
                // z() is called only while v is false; with v set, the period just records the map
                // and its flags.
                if (!period.v) {
                    period.z();
                }
                return;
            }
        }
    }
}
