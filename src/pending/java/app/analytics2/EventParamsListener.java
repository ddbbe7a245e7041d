/*
 * Logs every qualifying event as a user property with code 3, carrying its name, timestamp and
 * params bundle unchanged.
 */
package app.analytics2;

import app.events.EventSource;

import android.os.Bundle;

public final class EventParamsListener implements EventSource.Listener {

  public final FallbackUserPropertyTracker tracker;

  public EventParamsListener(FallbackUserPropertyTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void onEvent(long timestampInMillis, Bundle params, String oldSource, String eventName) {
    // Events with no source, from the "crash" source, or with a reserved name are dropped; testing
    // null first keeps equals from throwing.
    if (oldSource == null || oldSource.equals("crash") || ReservedEventNames.NAMES.contains(eventName)) {
      return;
    }

    Bundle userProperty = new Bundle();
    userProperty.putString("name", eventName);
    userProperty.putLong("timestampInMillis", timestampInMillis);
    userProperty.putBundle("params", params);
    tracker.listener.log(3, userProperty);
  }
}
