/*
 * Holds one log record, which Gson serializes under the key names shown. The main constructor
 * copies the service, ids, session, member number, version and env from the AppLog passed in, then
 * lets that AppLog set the timestamp. The set overloads add entries to params and return the same
 * item for chaining, and send puts the item on the singleton's queue. serverTs tracks whether
 * timestamp is already in server time and is marked with Exclude.
 */
package com.dalberio.dataservice.libapplog;

import android.os.SystemClock;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class LogItem {
    @SerializedName("screenName")
    public final String screenName;

    @SerializedName("service")
    public final String service;

    @SerializedName("type")
    public final String type;

    @SerializedName("group")
    public final String group;

    @SerializedName("event")
    public final String event;

    @SerializedName("adId")
    public final String adId;

    @SerializedName("installId")
    public final String installId;

    @SerializedName("memNo")
    public final String memNo;

    @SerializedName("sessionId")
    public final String sessionId;

    @SerializedName("appVer")
    public final String appVer;

    @SerializedName("env")
    public final String env;

    /**
     * Milliseconds. It holds an elapsedRealtime reading until serverTs is true, and is then
     * shifted by the server-client diff.
     */
    @SerializedName("timestamp")
    public long timestamp;

    @Exclude
    public boolean serverTs;

    /**
     * Serialized as a nested object. Later set calls with the same key replace earlier values.
     */
    @SerializedName("params")
    public final HashMap<String, Object> params = new HashMap<>();

    public LogItem(AppLog sender, String screenName, String type, String group, String event) {
        service = sender.getService();
        adId = sender.getADID();
        installId = sender.getInstallID();
        // May start a new session, which builds and sends an APP EXE log before this constructor
        // finishes.
        sessionId = sender.getSessionId();
        memNo = sender.getMemNo();
        appVer = sender.getAppVer();
        env = sender.getEnv();

        this.screenName = screenName;
        this.type = type;
        this.group = group;
        this.event = event;

        // Stamped last, after the fields are copied. Before the diff is READY the item gets client
        // time and waits in the queue for conversion.
        sender.setTimestamp(this);
    }

    /**
     * Send a {@link LogItem} instance to send queue manually.
     */
    public void send() {
        // Goes to the AppLog returned by getInstance, which need not be the sender given to the
        // constructor.
        AppLog.getInstance().submitLogEntry(this);
    }

    public LogItem set(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Copies every entry the map holds at this moment, replacing keys already present.
     */
    public LogItem setAll(Map<? extends String, ? extends Object> values) {
        params.putAll(values);
        return this;
    }

    public LogItem set(String key, boolean value) {
        params.put(key, value);
        return this;
    }

    public LogItem set(String key, int value) {
        params.put(key, value);
        return this;
    }

    public LogItem set(String key, long value) {
        params.put(key, value);
        return this;
    }

    public LogItem set(String key, double value) {
        params.put(key, value);
        return this;
    }

    public LogItem set(String key, Collection<? extends Object> array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, String[] array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, boolean[] array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, int[] array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, long[] array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, double[] array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, Integer[] array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, Long[] array) {
        params.put(key, array);
        return this;
    }

    public LogItem set(String key, Double[] array) {
        params.put(key, array);
        return this;
    }

    /**
     * intended for testing
     */
    public LogItem(String adId, String appVer, String installId, String sessionId, String memNo,
                   String screenName, String type, String group, String event) {
        // Builds an item without any AppLog, with fixed service and env values and a client
        // timestamp whose serverTs is false.
        service = "TEST";
        timestamp = SystemClock.elapsedRealtime();
        serverTs = false;
        this.adId = adId;
        this.installId = installId;
        this.sessionId = sessionId;
        this.memNo = memNo;
        this.appVer = appVer;
        env = "test";
        this.screenName = screenName;
        this.type = type;
        this.group = group;
        this.event = event;
    }

}
