/*
 * Remembers objects that crashed while recording is enabled, so isSilenced can report them later,
 * and files a crash report only when the SDK auto-logs app events.
 */
package crash

import app.util.AppUtils
import com.facebook.FacebookSdk
import report.CrashReport
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {

    @JvmStatic
    var isEnabled = false

    /**
     * Weak keys let collected objects drop out of this set instead of being kept alive by it.
     */
    private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun recordCrash(o: Any, t: Throwable) {
        if (!isEnabled) return
        reportedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            AppUtils.recordSdkFeatureUsage(t)
            CrashReport(t, CrashReport.Type.CrashShield).record()
        }
    }

    @JvmStatic
    fun isSilenced(o: Any): Boolean {
        return reportedObjects.contains(o)
    }
}
