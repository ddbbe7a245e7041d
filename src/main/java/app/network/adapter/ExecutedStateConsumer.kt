/*
 * Subscription hook that, each time a Single is subscribed, emits the Executed.OfInitial state
 * with the stored endpoint through the owning adapter's channel.
 */
package app.network.adapter

import com.vellenor.data.remote.model.RemoteCallState

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ExecutedStateConsumer<T : Any>(val owner: SingleResponseCallAdapter<T>, val data: String) : Consumer<Disposable> {

    override fun accept(obj: Disposable) {
        val eventChannel = owner.channel
        eventChannel.emitRemoteCallState(RemoteCallState.Executed.OfInitial(data))
    }
}
