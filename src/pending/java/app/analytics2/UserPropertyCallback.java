/*
 * Callback receiving the current set of event names to track.
 */
package app.analytics2;

import java.util.Set;

public interface UserPropertyCallback {
  void onNamesChanged(Set<String> names);
}
