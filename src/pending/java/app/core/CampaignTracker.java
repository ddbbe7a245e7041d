/*
 * Keeps one campaign record in preferences. storeCampaign encodes bundle entries into a URI string
 * and saves it with the clock time. hasCampaign treats a positive saved time as presence, and
 * isCampaignExpired compares the age of that time against the CAMPAIGN_TIMEOUT flag. storeCampaign
 * must run on the worker thread, while the two query methods read preferences directly.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stores campaign parameters as a URI string together with the time they were
 * stored, and decides when that stored campaign has expired.
 */
public final class CampaignTracker {
    public final MeasurementService measurement;

    public CampaignTracker(MeasurementService measurement) {
        this.measurement = measurement;
    }

    /**
     * Builds a URI whose path is {@code path} (or "auto" when empty) and whose
     * query holds every bundle entry, then stores it with the current time.
     */
    public final void storeCampaign(Bundle bundle, String path) {
        MeasurementService measurement = this.measurement;
        TaskExecutor taskExecutor = measurement.taskExecutor;
        MeasurementService.ensureInitialized(taskExecutor);
        taskExecutor.verifyOnWorkerThread();
        // Storing happens only when isEnabled() returns false; otherwise the method returns
        // without writing anything.
        if (!measurement.isEnabled()) {
            String campaign;
            // An empty bundle yields null, which the isEmpty check below turns into no write at
            // all, so any earlier campaign stays in place.
            if (bundle.isEmpty()) {
                campaign = null;
            } else {
                // Example: a bundle {source=x} with path "" builds the string "auto?source=x".
                String uriPath = true == path.isEmpty() ? "auto" : path;
                Uri.Builder builder = new Uri.Builder();
                builder.path(uriPath);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                campaign = builder.build().toString();
            }
            if (!TextUtils.isEmpty(campaign)) {
                PreferencesStore preferencesStore = measurement.preferences;
                MeasurementService.ensurePreferencesInitialized(preferencesStore);
                // The URL is written before the timestamp, and hasCampaign looks only at the
                // timestamp, so a stored URL alone does not count as a campaign.
                preferencesStore.campaignUrl.setValue(campaign);
                MeasurementService.ensurePreferencesInitialized(preferencesStore);
                long currentTimeMillis = measurement.clock.currentTimeMillis();
                preferencesStore.campaignTimestamp.set(currentTimeMillis);
            }
        }
    }

    public final boolean hasCampaign() {
        MeasurementService measurement = this.measurement;
        PreferencesStore preferencesStore = measurement.preferences;
        MeasurementService.ensurePreferencesInitialized(preferencesStore);
        // A stored time of zero or below counts as no campaign.
        return preferencesStore.campaignTimestamp.get() > 0L;
    }

    public final boolean isCampaignExpired() {
        if (!hasCampaign()) {
            return false;
        }
        MeasurementService measurement = this.measurement;
        long currentTimeMillis = measurement.clock.currentTimeMillis();
        PreferencesStore preferencesStore = measurement.preferences;
        MeasurementService.ensurePreferencesInitialized(preferencesStore);
        // Example: stored at 1,000 and now 5,000 gives elapsed 4,000, which is expired only when
        // strictly greater than the flag value. A clock behind the stored time gives a negative
        // elapsed time, which does not exceed a non-negative timeout.
        long elapsed = currentTimeMillis - preferencesStore.campaignTimestamp.get();
        FlagCache flagCache = FlagDefinitions.CAMPAIGN_TIMEOUT;
        return elapsed > measurement.config.getLong(null, flagCache);
    }
}
