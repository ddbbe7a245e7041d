package com.vellenor.service

import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import observer.AppLifecycleObserver
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger
import messaging.FirebaseMessagingServiceBase
import com.braze.push.BrazeFirebaseMessagingService as b_2

/**
 * Takes each push message to the base service and then to Braze. When Braze handles it and the app
 * is in the foreground, the launcher badge count is cleared, and a badge failure is only logged at
 * debug level.
 */
class VellenorFirebaseMessagingService :
  FirebaseMessagingServiceBase() {

  @Inject
  lateinit var appLifecycleObserver: AppLifecycleObserver

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    val handled = b_2.handleBrazeRemoteMessage(this, remoteMessage)
    // Messages Braze does not handle leave the badge untouched.
    if (!handled) return

    if (appLifecycleObserver.isAppInForeground()) {
      try {
        ShortcutBadger.removeCountOrThrow(applicationContext)
      } catch (e: ShortcutBadgeException) {
        if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
          Log.d("ShortcutBadger", "Unable to execute badge", e)
        }
      }
    }
  }


}
