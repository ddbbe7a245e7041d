package app.feed.model

/**
 * Passes a refresh intent only while the view model's network detector reports a connection.
 */
class NetworkConnectedPredicate(private val x: PostTagViewModel) : iu.j_2<ZenreRexIntent.RefreshPostList> {

    override fun test(t: ZenreRexIntent.RefreshPostList): Boolean = x.networkConnectDetector.isConnected()
}
