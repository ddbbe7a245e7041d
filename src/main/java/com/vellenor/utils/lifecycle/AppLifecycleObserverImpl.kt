/*
 * Records whether the app last saw a start or stop lifecycle event; isInBackground is true only
 * after ON_STOP, and false before any event arrives and after ON_START.
 */
package com.vellenor.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import appstate.BackgroundAware

class AppLifecycleObserverImpl : BackgroundAware {
    override fun isInBackground(): Boolean {
        return lastEvent == Lifecycle.Event.ON_STOP
    }

    private var lastEvent = Lifecycle.Event.ON_ANY

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        lastEvent = Lifecycle.Event.ON_STOP
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        lastEvent = Lifecycle.Event.ON_START
    }
}
