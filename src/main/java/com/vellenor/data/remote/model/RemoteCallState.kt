/*
 * Models a remote call's outcome as a closed set: an executed initial URL, three failure kinds
 * each carrying an HttpUnsuccessfulCause, success with URL and round-trip time, and a
 * network-error signal.
 */
package com.vellenor.data.remote.model

sealed class RemoteCallState {

    sealed class Executed : RemoteCallState() {
        data class OfInitial(val url: String) : Executed()
    }

    /**
     * Each subclass overrides the shared property, so any Failure exposes its cause without a
     * cast.
     */
    sealed class Failure(open val httpUnsuccessfulCause: HttpUnsuccessfulCause) : RemoteCallState() {
        data class ByNetwork(override val httpUnsuccessfulCause: HttpUnsuccessfulCause) : Failure(httpUnsuccessfulCause)

        data class ByServer(override val httpUnsuccessfulCause: HttpUnsuccessfulCause) : Failure(httpUnsuccessfulCause)

        data class ByNonTransient(override val httpUnsuccessfulCause: HttpUnsuccessfulCause) : Failure(httpUnsuccessfulCause)
    }

    data class Succeed(val url: String, val roundTripTime: Long) : RemoteCallState()

    /**
     * A plain class rather than a data class, so two separate instances never compare equal.
     */
    class ShowNetworkError : RemoteCallState()
}
