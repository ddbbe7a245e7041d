/*
 * Forwards analytics entries to the AppLog client and keeps that client's ad ID and member number
 * current. initialize() combines the device ad ID with the signed-in user stream. On the first
 * combined emission it creates the client once, and on every emission it updates the member
 * number. send() builds a click, view or event item from a LogEntity and sends it. The
 * subscription is held in the shared CompositeDisposable, so it lives until that container is
 * disposed.
 */
package app.analytics3

import android.content.Context
import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType.Click
import app.analytics.events.LogEntity.LogType.Event
import app.analytics.events.LogEntity.LogType.View
import app.analytics4.UserEnvironmentSource
import app.extensions.subscribeBy
import app.logging.Logger2
import app.resources.ScreenUtils
import app.settings.UserLocalSource
import com.vellenor.data.local.entity.User
import com.dalberio.dataservice.libapplog.AppLog
import datasource.RemoteModule
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 *  로그
 *
 */

class AppLogDataSource(
    private val context: Context,
    private val deviceDataStore: UserEnvironmentSource,
    private val userLocalDataSource: UserLocalSource,
    private val compositeDisposable: CompositeDisposable,
) : LogDataSource {

    /**
     * Stays null until the first combined emission in initialize(). After that it is set once and
     * reused, so a later ad ID value is not applied again.
     */
    private var appLog: AppLog? = null

    /**
     *  send
     *
     */
    override fun send(entity: LogEntity) {
        try {
            // The branches differ only in which factory builds the item. Screen name, group and
            // event are passed the same way in each.
            val logItem = when (entity.type) {
                Click -> AppLog.getInstance()
                    .createClickLog(entity.screenName, entity.group, entity.event)
                View -> AppLog.getInstance()
                    .createViewLog(entity.screenName, entity.group, entity.event)
                Event -> {
                    AppLog.getInstance()
                        .createEventLog(entity.screenName, entity.group, entity.event)
                }
            }
            logItem.setAll(entity.params)
            logItem.send()
        } catch (e: Exception) {
            // Any failure while building or sending is logged and swallowed, so an analytics error
            // never reaches the caller.
            Logger2.b("AppLog send error = ${e.message}")
        }
    }

    /**
     *  AppLog 생성
     *
     */
    override fun initialize() {
        // combineLatest emits nothing until both sources have emitted once. After that it re-emits
        // the latest pair whenever either changes; for example, signing in after startup gives a
        // new pair with the same ad ID.
        compositeDisposable.add(
            Observable.combineLatest(
                deviceDataStore.getAdId().toObservable(),
                userLocalDataSource.getSignedInSubject()
            ) { t1, t2 -> t1 to t2 }
                .subscribeBy(onNext = { pair ->
                    try {

                        // 최초 한 번만 생성하고 광고 ID 설정
                        if (appLog == null) {
                            val newLog = AppLog.createLogClient(
                                context,
                                "log-webtoon-client",
                                AppLog.Env.RELEASE,
                                "webtoon-app",
                                "and_${ScreenUtils.getVersionName(false)}",
                                deviceDataStore.getDeviceId(),
                                "<COGNITO_IDENTITY_POOL_ID>",
                                "${RemoteModule().provideBaseUrl(context)}timestamp/server_time"
                            )

                            Logger2.a("AppLogDataSource adId - ${pair.first}")

                            newLog.setADID(pair.first)
                            appLog = newLog
                        }

                        // Runs on every emission, so signing out clears the member number and
                        // signing in sets it to the username.
                        when (pair.second) {
                            is User.SignedUser -> {
                                Logger2.a("AppLogDataSource memNo - ${(pair.second as User.SignedUser).username}")
                                appLog?.setMemNo((pair.second as User.SignedUser).username)
                            }
                            else -> {
                                appLog?.setMemNo(null)
                            }
                        }

                    } catch (e: Exception) {
                        // If creation throws, appLog stays null, so the next emission tries to
                        // create the client again.
                        Logger2.b("AppLog create error  = ${e.message}")
                    }

                })
        )
    }
}
