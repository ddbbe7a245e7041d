/*
 * Runs on the worker thread when an activity resumes at timestamp. It logs the time, then decides
 * whether to restart engagement timing: the config switch decides first, and the stored resume
 * flag decides when that switch is off. It then removes any queued pause task from the tracker's
 * handler and clears the resume flag. Last, the session manager refreshes the session using the
 * clock's current time, but only if measurement is enabled.
 */
package app.core;

/**
 * Handles an activity being resumed at the given time: restarts engagement
 * timing when enabled, cancels a pending pause task, clears the stored flag
 * and lets the session manager update the session.
 */
public final class ActivityResumeTask implements Runnable {
    public final ActivityLifecycleTracker owner;
    public final long timestamp;

    public ActivityResumeTask(ActivityLifecycleTracker tracker, long timestamp) {
        this.owner = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker owner = this.owner;
        owner.checkWorkerThread();
        owner.checkInitialized();
        MeasurementService measurement = owner.service;
        MeasurementLogger logger = measurement.logger;
        MeasurementService.ensureInitialized(logger);
        long timestamp = this.timestamp;
        Long valueOf = timestamp;
        logger.verboseLog.logWithValue(valueOf, "Activity resumed, time");
        // The stored resume flag is read only when the config switch is off; true from either
        // source restarts engagement timing.
        boolean trackEngagement = measurement.config.isEngagementTrackingEnabled();
        if (!trackEngagement) {
            PreferencesStore preferences = measurement.preferences;
            MeasurementService.ensurePreferencesInitialized(preferences);
            trackEngagement = preferences.resumeFlag.get();
        }
        if (trackEngagement) {
            EngagementTracker component = owner.engagementTracker;
            component.owner.checkWorkerThread();
            // Cancels the engagement timeout, then sets both start and last time to the resume
            // time, so engagement is counted from this moment.
            component.timeoutTask.cancel();
            component.startTime = timestamp;
            component.lastTime = timestamp;
        }
        com.google.android.gms.internal.ads.v0_2 pendingPause = owner.pendingPause;
        ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) pendingPause.b;
        tracker.checkWorkerThread();
        ActivityPauseTask pauseTask = (ActivityPauseTask) pendingPause.a;
        // The pending-pause slot may be empty; removeCallbacks is only issued when a task is
        // actually held.
        if (pauseTask != null) {
            tracker.handler.removeCallbacks(pauseTask);
        }
        PreferencesStore trackerPreferences = tracker.service.preferences;
        MeasurementService.ensurePreferencesInitialized(trackerPreferences);
        // The flag is reset only after the queued pause task has been removed from the handler.
        trackerPreferences.resumeFlag.set(false);
        SessionManager sessionManager = owner.sessionManager;
        sessionManager.owner.checkWorkerThread();
        MeasurementBase measurementBase = sessionManager.owner;
        // The session update uses the clock's current time, not timestamp, and passes false; it is
        // skipped entirely when the service is disabled.
        if (measurementBase.service.isEnabled()) {
            sessionManager.updateSession(measurementBase.service.clock.currentTimeMillis(), false);
        }
    }
}
