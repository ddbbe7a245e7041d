/*
 * Registers an EventParamsListener on the source when constructed, so qualifying events reach the
 * sink; allowlist updates are ignored because this tracker keeps no name set.
 */
package app.analytics2;

import app.analytics.AnalyticsApi;
import app.events.EventSource;

import java.util.Set;

public final class FallbackUserPropertyTracker implements UserPropertyCallback {
  public final AnalyticsApi.Sink listener;

  public FallbackUserPropertyTracker(EventSource source, AnalyticsApi.Sink listener) {
    this.listener = listener;
    source.addListener(new EventParamsListener(this));
  }

  @Override
  public void onNamesChanged(Set<String> names) {}
}
