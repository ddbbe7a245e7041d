/*
 * Turns any emission into an analytics entity that only sets the user property member to false;
 * CoinViewModel2 sends it after a successful unregister.
 */
package coin2

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

internal object MemberEventMapper : Function<Any, AmplitudeEventEntity> {
    override fun apply(t: Any): AmplitudeEventEntity {
        val obj: AmplitudeEventEntity = AmplitudeEventEntity()
        val userProperties: Map<String, Any> = mapOf(Pair("member", false))
            obj.userProperties = userProperties
        return obj
    }
}
