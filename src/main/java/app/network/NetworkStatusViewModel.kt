/*
 * Watches the global remote-call state stream and a network monitor, and republishes what it sees
 * through three relays and a toast stream. initUseCase runs the base setup first, then binds three
 * pipelines with bindToState. Chosen call outcomes go to remoteCallStateRelay. Network-error
 * signals are delayed and turned into Disconnected for showNetworkErrorRelay. Connectivity values
 * become NetworkConnect for networkConnectRelay. observeLoading is a separate stream that turns
 * server failures into a toast. Each mapping step builds an ObservableMap directly over its source
 * with one of the shared mapper objects.
 */
package app.network

import app.extensions.pairwise
import app.extensions.toErrorResult
import app.extensions.toSafeObservable
import app.nav.ScreenViewModel
import app.nav.UiEvent
import app.resources.ResourceProvider
import app.state.CommentReplyTextWatcher
import com.vellenor.R
import com.vellenor.data.remote.model.RemoteCallState
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable as j_2
import io.reactivex.rxjava3.functions.Function as i_2
import io.reactivex.rxjava3.internal.functions.Functions
import network2.NetworkMonitor
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as x_2

class NetworkStatusViewModel(
    private val globalChannel: ScreenViewModel,
    private val networkConnectDetector: NetworkMonitor,
    private val resourcesProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Receives only the five call-state kinds merged in initUseCase; other kinds, such as
     * ShowNetworkError, never reach it.
     */
    val remoteCallStateRelay = CommentReplyTextWatcher<RemoteCallState>()
    val showNetworkErrorRelay = CommentReplyTextWatcher<NetworkState.Disconnected>()
    val networkConnectRelay = CommentReplyTextWatcher<NetworkState.NetworkConnect>()

    /**
     * Keeps ByServer failures and maps each through ServerErrorMapper. It then keeps only results
     * that are ServerError, so other error results are dropped. Each one left becomes a toast with
     * the common error message.
     */
    override fun observeLoading(): j_2<UiEvent.ShowToast> =
        x_2(
            x_2(
                globalChannel.remoteCallStates
                    .ofType(RemoteCallState.Failure.ByServer::class.java),
                ServerErrorMapper
            ).ofType(ResponseResult.Error.ServerError::class.java),
            i_2<ResponseResult.Error.ServerError, UiEvent.ShowToast> {
                UiEvent.ShowToast(resourcesProvider.getString(R.string.common_error_message))
            }
        )


    override fun initUseCase() {
        super.initUseCase()
        bindToState(
            j_2.mergeArray(
                    globalChannel.remoteCallStates.ofType(RemoteCallState.Executed.OfInitial::class.java),
                    globalChannel.remoteCallStates.ofType(RemoteCallState.Succeed::class.java),
                    globalChannel.remoteCallStates.ofType(RemoteCallState.Failure.ByNonTransient::class.java),
                    globalChannel.remoteCallStates.ofType(RemoteCallState.Failure.ByNetwork::class.java),
                    globalChannel.remoteCallStates.ofType(RemoteCallState.Failure.ByServer::class.java)
            ).doOnNext(Functions.emptyConsumer()),
            remoteCallStateRelay
        )

        // Each ShowNetworkError is held back 100 ms and then becomes Disconnected. The unchecked
        // cast holds because NetworkErrorMapper returns nothing else.
        bindToState(
            x_2(
                globalChannel.remoteCallStates
                    .ofType(RemoteCallState.ShowNetworkError::class.java)
                    .delay(100, TimeUnit.MILLISECONDS),
                NetworkErrorMapper
            ) as j_2<NetworkState.Disconnected>,
            showNetworkErrorRelay
        )

        // After toSafeObservable and pairwise, the monitor stream must emit Pair<Boolean, Boolean>
        // values, since NetworkStateMapper casts each one before building NetworkConnect.
        bindToState(
            x_2(
                networkConnectDetector.anyNetworkState
                    .toSafeObservable().pairwise(),
                NetworkStateMapper
            ) as j_2<NetworkState.NetworkConnect>,
            networkConnectRelay
        )
    }

    /**
     * Casts to ByServer and passes the cause of its HTTP failure to toErrorResult. The ofType in
     * observeLoading then keeps only ServerError results.
     */
    private object ServerErrorMapper : i_2<Any, Any> {
        override fun apply(t: Any): Any {
            val serverError = t as RemoteCallState.Failure.ByServer
            return toErrorResult(serverError.httpUnsuccessfulCause.cause)
        }
    }
}
