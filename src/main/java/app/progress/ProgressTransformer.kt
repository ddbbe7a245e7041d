package app.progress

import app.nav.ScreenViewModel
import app.nav.ViewAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

/**
 * Delivers the call's result on the main thread, where the view models set their LiveData. Shows
 * the loading dialog while a call marked with ShowProgress runs, and dismisses it when the call ends.
 */
class ProgressTransformer<T : Any>(
    val annotations: Array<Annotation>,
    val globalChannel: ScreenViewModel,
    val progressPolicy: ProgressPolicy
) : SingleTransformer<T, T> {

    interface Factory {
        fun <T : Any> create(annotations: Array<Annotation>): ProgressTransformer<T>
    }

    fun hasProgress(): Boolean = annotations.any { it is ShowProgress }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        val onMainThread = upstream.observeOn(AndroidSchedulers.mainThread())
        if (!hasProgress()) return onMainThread
        return onMainThread
            .doOnSubscribe { globalChannel.dispatchAction(ViewAction.ActionSetVisible()) }
            .doFinally { globalChannel.dispatchAction(ViewAction.ActionDismiss()) }
    }
}
