/*
 * Passes a PullToRefresh intent only when its type is RECOMMEND and the network detector reports a
 * connection. The connection is checked only for RECOMMEND intents.
 */
package app.feed.model

import app.zenrerex.ZenreRexType

internal class ConnectedRecommendFilter(
    private val viewModel: PostTagViewModel,
) : iu.j_2<Any?> {
    override fun test(value: Any?): Boolean =
        (value as ZenreRexIntent.PullToRefresh).type == ZenreRexType.RECOMMEND && viewModel.networkConnectDetector.isConnected()
}
