/*
 * The int field only affects apply, where it chooses between a session handle fetch and a cursor
 * row advance. The class also reports the app's minimum SDK version, parses JSON values, and
 * transforms doubles through applyCurve.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import deviceinfo.DeviceInfo;
import eventstore.EventStore;
import hooks.Hooks;
import json.JsonParsers;
import mapping.Mapper;

import java.io.IOException;

public final class SdkVersionProvider implements CurveFunction, Mapper, EventStore.Operation, Hooks.Hook, DeviceInfo.Describer, JsonParsers.Parser {

    public final int initialValue;

    public SdkVersionProvider(int i) {
        this.initialValue = i;
    }

    @Override
    public final String describe(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields an empty string instead of a number.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.initialValue) {
            case 1:
                return ((v4.SessionHandle) obj).fetchValue();
            default:
                // Returns a Boolean telling whether the cursor moved to another row; the call also
                // advances the cursor.
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        return JsonParsers.parseValue(jsonReader);
    }

    // Piecewise curve: linear segment near zero, power segment above the threshold; the sign of the input is kept.
    @Override
    public final double applyCurve(double d) {
        double d2;
        double magnitude = d;
        if (d < 0.0d) {
            magnitude = -d;
        }
        // For example, −0.002 is below the threshold, so its magnitude becomes 0.002 / 0.0773994 ≈
        // 0.02584, and copySign restores the sign to give −0.02584.
        if (magnitude >= 0.0031308049535603718d) {
            d2 = (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
        } else {
            d2 = magnitude / 0.07739938080495357d;
        }
        return Math.copySign(d2, d);
    }
}
