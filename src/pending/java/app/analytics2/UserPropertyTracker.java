/*
 * Keeps an allowlist of event names and logs matching events through the EventNameListener it
 * registers on the source. Each onNamesChanged call replaces the allowlist with up to 50 valid
 * names. These are stored in internal form, so the listener can compare them directly with
 * incoming event names.
 */
package app.analytics2;

import app.analytics.AnalyticsApi;
import app.core.DimenUtil;
import app.core.PendingSeekHandler;
import app.events.EventSource;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserPropertyTracker implements UserPropertyCallback {

  public final AnalyticsApi.Sink listener;
  
  public final HashSet<String> trackedNames;

  public UserPropertyTracker(EventSource source, AnalyticsApi.Sink listener) {
    this.listener = listener;
    source.addListener(new EventNameListener(this));
    trackedNames = new HashSet<>();
  }

  @Override
  public void onNamesChanged(Set<String> names) {
    // Replaced rather than merged, so names missing from the new set stop being tracked.
    trackedNames.clear();
    Iterator<String> rawNames = names.iterator();
    HashSet<String> validAllowlistNames = new HashSet<>();
    // The cap counts distinct accepted names: a duplicate, or two public names mapping to one
    // internal name, does not grow the set, so reading continues.
    while (rawNames.hasNext() && validAllowlistNames.size() < 50) {
      String name = rawNames.next();
      // Both checks must pass, which rejects a leading underscore: "_x" fails the second check,
      // "Foo1" passes both.
      if (!isValidName(name, true) || !isValidName(name, false)) {
        continue;
      }
      // Public names are mapped back to internal ones, the reverse of the mapping
      // EventNameListener applies when logging.
      String mappedName = DimenUtil.mapName(name, PendingSeekHandler.PUBLIC_NAMES, PendingSeekHandler.INTERNAL_NAMES);
      if (mappedName != null) {
        name = mappedName;
      }
      Preconditions.checkNotNull(name);
      validAllowlistNames.add(name);
    }
    trackedNames.addAll(validAllowlistNames);
  }

  // A valid name starts with a letter (or an underscore, if allowed) and continues with letters, digits or underscores.
  private static boolean isValidName(String name, boolean allowLeadingUnderscore) {
    if (name == null || name.length() == 0) {
      return false;
    }
    int first = name.codePointAt(0);
    if (!Character.isLetter(first) && !(allowLeadingUnderscore && first == '_')) {
      return false;
    }
    int length = name.length();
    // Walks code points, not chars, so a letter outside the basic plane (two chars) is tested as
    // one and the offset advances by 2.
    int offset = Character.charCount(first);
    while (offset < length) {
      int codePoint = name.codePointAt(offset);
      if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
        return false;
      }
      offset += Character.charCount(codePoint);
    }
    return true;
  }
}
