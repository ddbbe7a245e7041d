/*
 * Runs on the worker thread to close one exposure of adUnitId at timestamp. Open counts per unit
 * live in the tracker's exposureCounts map. When a unit's count drops to zero, its count and start
 * time are removed and the unit's duration is logged. When the map then becomes empty, the overall
 * duration since firstExposureTime is logged and that time is reset to zero. A missing count,
 * start time or first exposure time is reported to the error log instead.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Ends one exposure of an ad unit. When the last open exposure of the unit
 * ends, its exposure time is logged, and when no ad unit is exposed any more,
 * the total ad exposure time is logged as well.
 */
public final class EndAdUnitExposureTask implements Runnable {

    public final AdExposureTracker owner;
    public final long timestamp;
    public final String adUnitId;

    public EndAdUnitExposureTask(AdExposureTracker tracker, String adUnitId, long timestamp) {
        this.owner = tracker;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AdExposureTracker owner = this.owner;
        owner.checkWorkerThread();
        final String str = adUnitId;
        // An empty or null id fails here before any map lookup.
        Preconditions.checkNotEmpty(str);
        t.f_2 exposureCounts = owner.exposureCounts;
        // A null count means the unit was never started or has already been fully ended.
        Integer num = (Integer) exposureCounts.getOrDefault(str, null);
        MeasurementService measurement = owner.service;
        if (num != null) {
            ScreenTracker screenTracker = measurement.screenTracker;
            MeasurementService.ensureTrackerInitialized(screenTracker);
            // The current screen is fetched once and passed to both log calls below.
            ScreenInfo screen = screenTracker.getScreen(false);
            // Example: a count of 2 becomes 1 and is stored back; a count of 1 becomes 0 and ends
            // the unit.
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                exposureCounts.remove(str);
                t.f_2 exposureStartTimes = owner.exposureStartTimes;
                Long startTime = (Long) exposureStartTimes.getOrDefault(str, null);
                long endTime = timestamp;
                MeasurementLogger logger = measurement.logger;
                if (startTime == null) {
                    MeasurementService.ensureInitialized(logger);
                    logger.errorLog.log("First ad unit exposure time was never set");
                } else {
                    long longValue = startTime;
                    exposureStartTimes.remove(str);
                    // The duration is the end time minus the stored start; a start of 1,000 and a
                    // timestamp of 4,500 log 3,500.
                    owner.logAdUnitExposure(str, endTime - longValue, screen);
                }
                // Checked even when the unit's start time was missing, because the count entry has
                // already been removed above.
                if (exposureCounts.isEmpty()) {
                    long firstExposureTime = owner.firstExposureTime;
                    if (firstExposureTime == 0L) {
                        MeasurementService.ensureInitialized(logger);
                        logger.errorLog.log("First ad exposure time was never set");
                    } else {
                        owner.logAdExposure(endTime - firstExposureTime, screen);
                        // Zero doubles as the not-set marker tested above, so resetting it closes
                        // the overall exposure.
                        owner.firstExposureTime = 0L;
                    }
                }
            } else {
                exposureCounts.put(str, intValue);
            }
        } else {
            MeasurementLogger logger2 = measurement.logger;
            MeasurementService.ensureInitialized(logger2);
            logger2.errorLog.logWithValue(str, "Call to endAdUnitExposure for unknown ad unit id");
        }
    }
}
