package app.core

import app.analytics.events.AppsFlyerEventEntity
import app.signin2.SignInEvent
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each sign-in action to an AppsFlyer login event carrying the chosen provider.
 */
object SignInAppsFlyerEventMapper : Function<SignInEvent, AppsFlyerEventEntity> {
    override fun apply(event: SignInEvent): AppsFlyerEventEntity {
        return AppsFlyerEventEntity("af_login", mapOf("af_registration_method" to event.provider.name))
    }
}
