/*
 * Turns events whose names are on the tracker's allowlist into a user property. The name is mapped
 * from internal to public form, falling back to the raw name when mapName finds no match, then
 * logged under "events" with code 2.
 */
package app.analytics2;

import app.core.DimenUtil;
import app.core.PendingSeekHandler;
import app.events.EventSource;

import android.os.Bundle;

public final class EventNameListener implements EventSource.Listener {
  
  public final UserPropertyTracker tracker;

  public EventNameListener(UserPropertyTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void onEvent(long timestampInMillis, Bundle params, String oldSource, String eventName) {
    // trackedNames holds internal-form names, the same form as eventName here.
    if (!tracker.trackedNames.contains(eventName)) {
      return;
    }

    Bundle userProperty = new Bundle();
    String mappedName = DimenUtil.mapName(eventName, PendingSeekHandler.INTERNAL_NAMES, PendingSeekHandler.PUBLIC_NAMES);
    userProperty.putString("events", mappedName != null ? mappedName : eventName);
    tracker.listener.log(2, userProperty);
  }
}
