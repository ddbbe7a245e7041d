/*
 * The int field only selects the branch in apply; the other methods ignore it. The class
 * classifies the device by system features, maps a cursor or record handle, parses JSON values,
 * supplies new StateHolder instances, and evaluates a sign-preserving curve.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.oo0;

import actions.Completion;
import deviceinfo.DeviceInfo;
import eventstore.EventStore;
import json.JsonParsers;
import mapping.Mapper;
import providers.InstanceSource;
import state.StateHolder;
import transport.PayloadEncoding;

import java.io.IOException;

public final class DeviceTypeProvider implements CurveFunction, Mapper, InstanceSource, EventStore.Operation, DeviceInfo.Describer, JsonParsers.Parser, Completion {

    public final int initialValue;

    public DeviceTypeProvider(int i) {
        this.initialValue = i;
    }

    @Override
    public final String describe(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in the order television, watch, automotive, then embedded, and embedded is
        // only consulted on API 26 and above. The first match wins, and no match yields an empty
        // string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 1 fetches a record from the handle. Every other kind reads column 0 of the next
        // cursor row as a Long, or returns null when no rows remain.
        switch (this.initialValue) {
            case 1:
                return ((v4.RecordHandle) obj).fetchRecord();
            default:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
        }
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        return JsonParsers.parseValue(jsonReader);
    }

    // Inverse of the piecewise curve in SdkVersionProvider; the sign of the input is kept.
    @Override
    public final double applyCurve(double d) {
        double magnitude = d;
        if (d < 0.0d) {
            magnitude = -d;
        }
        // For example, 0.02 is below the switch point, so it becomes 0.02 × 0.0773994 ≈ 0.001548;
        // an input of −0.02 gives −0.001548 through copySign.
        double d2 = magnitude < 0.04045d ? magnitude * 0.07739938080495357d : Math.pow(0.9478672985781991d * magnitude + 0.05213270142180095d, 2.4d);
        return Math.copySign(d2, d);
    }

    @Override
    public final Object get() {
        // Each call creates a new holder, so callers do not share one instance.
        return new StateHolder();
    }

    @Override
    public final void run() {
        oo0.b("Impression store write success");
    }
}
