/*
 * Collects analytics log records in the app, gives them server-aligned timestamps and hands them
 * to a Kinesis recorder for upload. Callers build LogItems through the factory. Each submitted
 * item joins the mLogEntries queue, whose monitor is also the lock for the time-diff and session
 * state. A background thread fetches the server time and retries with a growing delay. Once the
 * diff is READY, messages to AppLogHandler on the LogSender thread convert queued client
 * timestamps, serialize the items to JSON and save them in the recorder. Uploads are triggered by
 * an activity pause, by every write in TEST, or by the recorder's disk usage.
 */
package com.dalberio.dataservice.libapplog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.regions.Regions;
import com.amazonaws.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Call;

/**
 * Main entry point of logging functionality.
 *
 * AppLog works as a singleton, created by
 * {@link AppLog#createLogClient(Context, String, Env, String, String, String, String, String)}
 * and accessible by something like {@code AppLog applog = AppLog.getInstance();}.
 *
 * <b>Note:</b> The app will retry to get a timestamp if the server failed to return status 200-OK.
 * The retry delay ({@link AppLog#updateTimeRetryDelay}) doubles by every failure.
 */
public class AppLog implements Application.ActivityLifecycleCallbacks {
    /**
     * UNINITIALIZED moves to INITIALIZING when a fetch starts. Success leads to READY, and failure
     * goes back to UNINITIALIZED with a retry scheduled. Only READY lets new logs carry server
     * time directly.
     */
    public enum TimeDiffState {UNINITIALIZED, INITIALIZING, READY}

    public enum Env {RELEASE, TEST}

    private static final String TAG = "AppLog";

    /**
     * Message codes for AppLogHandler: LOG_ADDED and GOT_SERVERTIME both drain the queue,
     * LOG_FLUSH uploads stored records, and UPDATE_SERVERTIME repeats the timestamp fetch.
     */
    private static final int MSG_LOG_ADDED = 0;
    private static final int MSG_LOG_FLUSH = 1;
    private static final int MSG_GOT_SERVERTIME = 2;
    private static final int MSG_UPDATE_SERVERTIME = 3;
    /**
     * Two hours (7,200,000 ms) without a submitted log or new session ends the session, and the
     * next getSessionId call starts a new one.
     */
    private static final long SESSION_INTERVAL = 1000 * 60 * 60 * 2;
    /**
     * Retry delays start at one minute and double after each failure until they reach 16 minutes:
     * 60 s, 120 s, 240 s, 480 s, then 960 s for every later retry.
     */
    private static final int INITIAL_RETRY_DELAY = 1000 * 60;
    private static final int MAX_RETRY_DELAY = 1000 * 60 * 16;
    private static final int TIMECHANGED_UPDATE_DELAY = 10 * 1000;

    /**
     * Set by createLogClient. getInstance returns null until then, and a later createLogClient
     * call replaces it.
     */
    private static AppLog instance;

    private final String timestampApi;

    /**
     * Holds items waiting for a server timestamp or for the handler. Its monitor is held wherever
     * timeDiffStatus, serverClientTimediff and the session fields are changed.
     */
    private final LinkedList<LogItem> mLogEntries = new LinkedList<>();
    /**
     * Starting at minus one interval makes the first getSessionId call always open a session,
     * since any elapsedRealtime value minus this is at least SESSION_INTERVAL.
     */
    private long mLastTimestamp = -SESSION_INTERVAL;

    private final String mStreamName;
    private final String mInstallID;
    private final String mService;
    private final String mAppVersionName;
    private final KinesisRecorder mRecorder;
    private final HandlerThread mHandlerThread = new HandlerThread("LogSender");
    private final AppLogHandler mHandler;

    private Env env;
    private String mADID;
    private String mCurrentSessionId = "invalid_session_id";
    private String mMemNo;
    /**
     * Server time minus elapsedRealtime, in milliseconds. Adding it to an elapsedRealtime reading
     * gives the estimated server time.
     */
    private long serverClientTimediff;
    private Map<String, Object> appExecParams = new HashMap<>();
    /**
     * Sent as the reason query parameter of each timestamp request.
     */
    private String updateTimdiffReason = "init";
    /**
     * Current backoff delay. It is also reported in seconds as the retry parameter, so the first
     * request sends retry=60.
     */
    private int updateTimeRetryDelay = INITIAL_RETRY_DELAY;
    private TimeDiffState timeDiffStatus = TimeDiffState.UNINITIALIZED;

    // Reset once server time is received; reported with timestamp requests
    private int timeChangedEventSuppressed = 0;

    public final LogFactory logFactory;

    /**
     * The context must be an Application, because it is cast to register the lifecycle callbacks.
     * The constructor starts the LogSender thread and immediately begins the first server-time
     * fetch.
     */
    public AppLog(Context context, String streamName, Env env, String service, String appVersionName,
                  String installId, String identityPoolId, String timeApiUrl) {
        this.timestampApi = timeApiUrl;

        mStreamName = streamName;

        mADID = "";
        mInstallID = installId;
        this.env = env;
        mService = service;
        mAppVersionName = appVersionName;

        // The credentials and the recorder both use the fixed AP_NORTHEAST_2 region, and records
        // are buffered in the private app directory applog_kinesis.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context, // get the context for the application
                identityPoolId, // ID pool
                Regions.AP_NORTHEAST_2);

        mRecorder = new KinesisRecorder(context.getDir("applog_kinesis", 0), Regions.AP_NORTHEAST_2,
                credentialsProvider);
        // The thread is started before getLooper, so the handler is bound to a running looper on
        // LogSender.
        mHandlerThread.start();
        mHandler = new AppLogHandler(mHandlerThread.getLooper());

        logFactory = new LogFactory(this);

        ((Application)context).registerActivityLifecycleCallbacks(this);

        // Called last, after mHandler exists, because a successful fetch posts MSG_GOT_SERVERTIME
        // to it.
        updateTimediff();
    }

    /**
     * Builds the server-time request URL, appending as query parameters the install id, OS
     * release, model, library tag, current retry delay in seconds, the given reason and the
     * suppressed-event count.
     */
    private String buildTimestampUrl(String reason) {
        return timestampApi + "?dvc_id=" + mInstallID
                + "&osrel=" + Build.VERSION.RELEASE
                + "&device=" + Build.MODEL
                + "&applog=0.5.12.1200"
                + "&retry=" + updateTimeRetryDelay / 1000
                + "&reason=" + reason
                + "&suppress=" + timeChangedEventSuppressed;
    }

    public static AppLog createLogClient(Context context, String streamName, Env env, String service,
                                         String appVersionName, String installId, String identityPoolId, String timeApiUrl) {
        instance = new AppLog(context, streamName, env, service, appVersionName, installId, identityPoolId, timeApiUrl);
        return instance;
    }

    public static AppLog getInstance() {
        return instance;
    }

    /**
     * Hashes the boot-relative clock, the install id and a random number with MD5 and hex-formats
     * the digest. If MD5 is unavailable, it falls back to the elapsed clock in hex.
     */
    private String getNewSessionId() {
        String sessionId;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md
                    .update(String.valueOf(SystemClock.elapsedRealtime()).getBytes());
            md.update(mInstallID.getBytes());
            md.update(String.valueOf(Math.random()).getBytes());

            byte[] hash = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Adding 256 shifts the byte before hex conversion, and substring drops the
                // leading digit. For example, byte 10 becomes 266, then "10a", then "0a".
                sb.append(Integer.toString(b + 256, 16).substring(1));
            }

            sessionId = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            /* Fallback for MD5 algorithm not available... */
            sessionId = Long.toString(SystemClock.elapsedRealtime(), 16);
        }

        return sessionId;
    }

    private void setClientTimestamp(LogItem logItem) {
        logItem.timestamp = SystemClock.elapsedRealtime();
        logItem.serverTs = false;
    }

    /**
     * Example: elapsed 3,600,000 with a diff of 1,699,996,400,000 gives a timestamp of
     * 1,700,000,000,000.
     */
    private void setServerTimestamp(LogItem logItem) {
        logItem.timestamp = SystemClock.elapsedRealtime() + serverClientTimediff;
        logItem.serverTs = true;
    }

    /**
     * Update a timestamp of a log to server timestamp, once the time diff is ready.
     * <p>
     * Callers must hold the lock on the log entry queue.
     */
    public void convertToServerTimestampLocked(LogItem logItem) {
        // Items stamped before the diff was ready hold a raw elapsedRealtime value. Adding the
        // diff once turns it into server time for the moment of creation, and setting serverTs
        // stops a second addition.
        if (!logItem.serverTs && timeDiffStatus == TimeDiffState.READY) {
            logItem.timestamp += serverClientTimediff;
            logItem.serverTs = true;

            Log.i(TAG, "timestamp updated to " + logItem.timestamp);
        }
    }

    public LogItem createClickLog(String screenName, String group, String event) {
        return logFactory.createClickLog(screenName, group, event);
    }

    public LogItem createEventLog(String screenName, String group, String event) {
        return logFactory.createEventLog(screenName, group, event);
    }

    public LogItem createViewLog(String screenName, String group, String event) {
        return logFactory.createViewLog(screenName, group, event);
    }

    public String getADID() {
        return mADID;
    }

    /**
     * Puts the caller's params first, so the fixed OS and device keys set afterwards replace any
     * params with the same names.
     */
    public LogItem getAppExeLog() {
        LogItem appExeLog = logFactory.createEventLog("/","APP","EXE");

        appExeLog.setAll(appExecParams);

        return appExeLog.set("OS", "android")
                .set("OSVER", Build.VERSION.RELEASE)
                .set("FINGERPRINT", Build.FINGERPRINT)
                .set("MANUFACTURER", Build.MANUFACTURER)
                .set("DEVICE", Build.MODEL);
    }

    public String getAppVer() {
        return mAppVersionName;
    }

    public String getEnv() {
        return env.name();
    }

    public String getInstallID() {
        return mInstallID;
    }

    public String getMemNo() {
        return mMemNo;
    }

    public String getService() {
        return mService;
    }

    /**
     * Checks the session timeout under the lock and, when a new session starts, sends an APP EXE
     * event after releasing it. That event's constructor calls getSessionId again, but
     * mLastTimestamp was just refreshed, so the nested call returns the new id without opening
     * another session.
     */
    public String getSessionId() {
        boolean newSession = false;
        synchronized (mLogEntries) {
            if (SystemClock.elapsedRealtime() - mLastTimestamp >= SESSION_INTERVAL) {
                mCurrentSessionId = getNewSessionId();
                mLastTimestamp = SystemClock.elapsedRealtime();
                newSession = true;
            }
        }

        if (newSession)
            getAppExeLog().send();

        return mCurrentSessionId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Uploads 2 seconds after an activity pauses. onActivityResumed cancels the pending flush,
        // so a pause followed by a resume within that window does not upload.
        mHandler.sendEmptyMessageDelayed(MSG_LOG_FLUSH, 2000);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mHandler.removeMessages(MSG_LOG_FLUSH);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void setADID(String adid) {
        mADID = adid;
    }

    /**
     * A null map is ignored and the previous params stay. Otherwise the map is kept by reference,
     * so later changes by the caller show up in later EXE logs.
     */
    public void setAppExecParams(Map<String, Object> appExecParams) {
        if (appExecParams == null) {
            Log.w(TAG, "received null as AppExecParams");
            return;
        }

        this.appExecParams = appExecParams;
    }

    public void setMemNo(String memNo) {
        mMemNo = memNo;
    }

    /**
     * Set a timestamp to provided LogItem depending on timediff status.
     */
    public void setTimestamp(LogItem logItem) {
        // Before READY the item gets client time with serverTs false and is converted later in
        // registerAllLogToKinesis.
        if (timeDiffStatus == TimeDiffState.READY) {
            setServerTimestamp(logItem);
        } else {
            setClientTimestamp(logItem);
        }
    }

    /**
     * Submit a log item to sender queue.
     * <p>
     * After getting timestamp from server, this method will send {@link #MSG_LOG_ADDED}.
     * Then {@link AppLogHandler#registerAllLogToKinesis()} will check timestamp of
     * generated logs and send to kinesis, if it has server timestamp.
     */
    public void submitLogEntry(final LogItem logEntry) {
        synchronized (mLogEntries) {
            mLogEntries.add(logEntry);
            // Each submitted log keeps the current session alive for another SESSION_INTERVAL.
            mLastTimestamp = SystemClock.elapsedRealtime();

            // While the diff is not READY, no message is sent. Queued items are drained by the
            // MSG_GOT_SERVERTIME sent after a successful fetch.
            if (timeDiffStatus == TimeDiffState.READY)
                mHandler.sendEmptyMessage(MSG_LOG_ADDED);
        }
    }

    /**
     * Starts a fetch only from UNINITIALIZED or READY, switching to INITIALIZING under the lock,
     * so a call made during a fetch only logs and returns.
     */
    public void updateTimediff() {
        synchronized (mLogEntries) {
            switch (timeDiffStatus) {
                case UNINITIALIZED:
                case READY:
                    Log.i(TAG, "Trying to get server timestamp...");
                    timeDiffStatus = TimeDiffState.INITIALIZING;

                    Thread backgroundTask = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on its own thread because the OkHttp execute call blocks until
                            // the response arrives.
                            OkHttpClient pool = new OkHttpClient();
                            Request.Builder builder = new Request.Builder();
                            builder.url(buildTimestampUrl(updateTimdiffReason));

                            builder.header("User-Agent", mAppVersionName);
                            Request request = builder.build();

                            try {
                                Call filter = pool.newCall(request);
                                Response response = filter.execute();

                                // Only a 200 response whose body parses as a long counts as
                                // success. Other codes, I/O errors and parse errors all reach the
                                // failure path below.
                                if (response.code() == 200) {
                                    String tsString = response.body().string().trim();
                                    Log.i(TAG, "Got timestamp from server : " + tsString);
                                    long serverTs = Long.valueOf(tsString);
                                    long clientTs = SystemClock.elapsedRealtime();

                                    synchronized (mLogEntries) {
                                        // The diff, the READY state and the GOT_SERVERTIME message
                                        // are set together under the lock, so submitLogEntry sees
                                        // either the old state or READY with the new diff.
                                        serverClientTimediff = serverTs - clientTs;
                                        timeDiffStatus = TimeDiffState.READY;
                                        timeChangedEventSuppressed = 0;
                                        mHandler.sendEmptyMessage(MSG_GOT_SERVERTIME);
                                    }

                                    return;
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "exception getting timestamp from server", e);
                            }

                            synchronized (mLogEntries) {
                                // Goes back to UNINITIALIZED so the delayed MSG_UPDATE_SERVERTIME
                                // can start a new fetch. The current delay is used before it
                                // doubles.
                                timeDiffStatus = TimeDiffState.UNINITIALIZED;
                            }
                            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SERVERTIME, updateTimeRetryDelay);
                            if (updateTimeRetryDelay < MAX_RETRY_DELAY)
                                updateTimeRetryDelay *= 2;
                        }
                    });
                    backgroundTask.start();
                    break;
                case INITIALIZING:
                    Log.i(TAG, "TimeDiff is still initializing...");
            }
        }
    }

    /**
     * Handles messages on the LogSender looper, so draining the queue, JSON serialization and
     * recorder flushes run off the threads that create logs.
     */
    public final class AppLogHandler extends Handler {
        private final Gson gson;

        public AppLogHandler(Looper looper) {
            super(looper);
            gson = new GsonBuilder()
                    .setExclusionStrategies(new AnnotationExclusionStrategy())
                    .create();
        }

        public void flushLogToKinesis() {
            // Pending flush messages are dropped because this submission covers them. A failure is
            // logged and not rethrown.
            removeMessages(MSG_LOG_FLUSH);
            Log.i(TAG, "flushing log - by request");
            try {
                AppLog.this.mRecorder.submitAllRecords();
            } catch (Exception e) {
                Log.e(TAG, "error while flushing log records.", e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOG_ADDED:
                case MSG_GOT_SERVERTIME:
                    registerAllLogToKinesis();
                    break;
                case MSG_LOG_FLUSH:
                    flushLogToKinesis();
                    break;
                case MSG_UPDATE_SERVERTIME:
                    updateTimediff();
                    break;
            }
        }

        /**
         * Write all queued log entries to KinesisRecorder, which handles actual
         * data sending. KinesisRecorder also manages internal storage to buffer log items,
         * so no need to handle it directly here.
         */
        public void registerAllLogToKinesis() {
            // Queued LOG_ADDED signals are removed because this pass drains every item that is
            // ready.
            removeMessages(MSG_LOG_ADDED);

            LinkedList<LogItem> logs;

            synchronized (mLogEntries) {
                logs = new LinkedList<>();

                // Converts what it can and moves only server-stamped items to a local list,
                // leaving the rest queued. Serialization then runs outside the lock.
                for (Iterator<LogItem> it = mLogEntries.iterator(); it.hasNext(); ) {
                    LogItem log = it.next();
                    convertToServerTimestampLocked(log);
                    if (log.serverTs) {
                        it.remove();
                        logs.add(log);
                    }
                }

                // Returning here skips both writing and the flush logic when no item was ready.
                if(logs.size()==0) return;
            }

            Log.i(TAG, "writing " + logs.size() + " log");

            for (LogItem log : logs) {
                String json = gson.toJson(log);

                if (env == Env.TEST) {
                    Log.d(TAG, "to kpl : json " + json);
                }

                // saveRecord stores the record in the recorder's local storage under the stream
                // name. The upload happens when submitAllRecords runs on a flush.
                mRecorder.saveRecord(json.getBytes(StringUtils.UTF8), mStreamName);
            }

            /* Flush shortly after writing if test build */
            if (env == Env.TEST) {
                // Each TEST write schedules an upload 2 seconds later.
                sendEmptyMessageDelayed(MSG_LOG_FLUSH, 2000);
            } else {

                // Outside TEST, a flush is queued only when mRecorder.getDiskBytesUsed() reaches 1024. Otherwise
                // it waits for a flush from an activity pause.
                if (mRecorder.getDiskBytesUsed() >= 1024 * 1) {
                    Log.i(TAG, "flushing log - by disk size");
                    sendEmptyMessage(MSG_LOG_FLUSH);
                }
            }
        }
    }
}
