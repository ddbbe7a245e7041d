/*
 * Reports each LogEntity to Firebase Analytics as a named event and keeps the analytics user ID in
 * step with sign-in state. initialize() must run before send(), because it assigns the lateinit
 * firebaseAnalytics that send() uses. It also starts the user subscription held in the shared
 * CompositeDisposable.
 */
package app.analytics3

import android.content.Context
import android.os.Bundle
import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType.Click
import app.extensions.subscribeBy
import app.logging.Logger2
import app.settings.UserLocalSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FirebaseLogDataSource(
    private val context: Context,
    private val userLocalDataSource: UserLocalSource,
    private val compositeDisposable: CompositeDisposable,
) : LogDataSource {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun initialize() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Each sign-in state change updates the user ID: it is set to the username when signed in
        // and cleared to null when signed out.
        compositeDisposable.add(
            userLocalDataSource.getSignedInSubject().subscribeBy(onNext = { user ->
                when (user) {
                    is User.SignedUser -> {
                        val memNo = user.username
                        firebaseAnalytics.setUserId(memNo)
                    }
                    is User.NoneSignedUser -> {
                        firebaseAnalytics.setUserId(null)
                    }
                }
            })
        )
    }


    override fun send(entity: LogEntity) {
        // The event name joins the type with each non-blank screen name, group and event using
        // underscores. For example, screen "home", a blank group and event "banner" give
        // "<type>_home_banner".
        StringBuilder().let {
            it.append(entity.type)

            entity.screenName.takeIf { param -> !param.isNullOrBlank() }?.run {
                it.append("_$this")
            }

            entity.group.takeIf { param -> !param.isNullOrBlank() }?.run {
                it.append("_$this")
            }

            entity.event.takeIf { param -> !param.isNullOrBlank() }?.run {
                it.append("_$this")
            }

            val eventName = it.toString()
            val params = entity.params
            val bundle = Bundle()
            // Every param value is sent as its toString() text, so numbers and booleans arrive as
            // strings.
            params.forEach { entry ->
                bundle.putString(entry.key, entry.value.toString())
            }
            firebaseAnalytics.logEvent(eventName, bundle)

            // AB_0204_ShortDesc 테스트 Goal
            if (entity.type == Click && entity.screenName == "workingTitleList" && entity.group == "titleList" && entity.event == "title") {
                val bundle = Bundle()
                firebaseAnalytics.logEvent("AB_0204_ShortDesc_to_Title", bundle)
            }

            if (entity.type == Click && entity.screenName == "closedTitleList" && entity.group == "titleList" && entity.event == "title") {
                val bundle = Bundle()
                firebaseAnalytics.logEvent("AB_0204_ShortDesc_to_Title", bundle)
            }

            Logger2.a("FirebaseLogDataSource sendAppLog - event : $eventName - params : $params")
        }
    }

}
