package app.network.adapter

import com.vellenor.data.remote.model.RemoteCallState

import hu.c_2
import iu.d_2

class ExecutedStateConsumer<T>(val owner: SingleResponseCallAdapter<T>, val data: String) : d_2<c_2> {

    /**
     * Emits Executed.OfInitial for the captured endpoint on every accepted value.
     */
    override fun accept(obj: c_2) {
        val eventChannel = owner.channel
        eventChannel.emitRemoteCallState(RemoteCallState.Executed.OfInitial(data))
    }
}
