/*
 * Passes a pull-to-refresh intent only when its type is RECENT and the view model's network
 * monitor reports a connection.
 */
package app.feed.model

import app.zenrerex.ZenreRexType
import iu.j_2

class RecentConnectedFilter(private val viewModel: PostTagViewModel) : j_2<Any> {
    override fun test(t: Any): Boolean {
        val intent = t as ZenreRexIntent.PullToRefresh
        return intent.type == ZenreRexType.RECENT && viewModel.networkConnectDetector.isConnected()
    }
}
