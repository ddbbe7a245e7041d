/*
 * Writes each LogEntity as one flat breadcrumb line to Crashlytics and to the debug logger;
 * initialize() has nothing to set up.
 */
package app.analytics3

import app.analytics.events.LogEntity
import app.logging.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogDataSource() : LogDataSource {

    override fun initialize() {
    }

    /**
     * Null or blank screen name, group and event are skipped, and params follow in map iteration
     * order. For example, a blank screen name, group "list" and param id=3 give "type : <type> -
     * group  : list - id : 3".
     */
    override fun send(entity: LogEntity) {
        StringBuilder().let {
            it.append("type : ${entity.type}")

            entity.screenName.takeIf { param -> !param.isNullOrBlank() }?.run {
                it.append(" - screenName: $this")
            }

            entity.group.takeIf { param -> !param.isNullOrBlank() }?.run {
                it.append(" - group  : $this")
            }

            entity.event.takeIf { param -> !param.isNullOrBlank() }?.run {
                it.append(" - event : $this")
            }

            for (param in entity.params.entries) {
                it.append(" - ${param.key} : ${param.value}")
            }

            sendAppLog(log = it.toString())

        }
    }

    private fun sendAppLog(log: String) {
        FirebaseCrashlytics.getInstance().log(log)
        Logger2.a("CrashlyticsLogDataSource sendAppLog - $log")
    }
}
