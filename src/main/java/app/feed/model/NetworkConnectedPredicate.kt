package app.feed.model

class NetworkConnectedPredicate(private val x: PostTagViewModel) : io.reactivex.rxjava3.functions.Predicate<ZenreRexIntent.RefreshPostList> {

    /**
     * Read on each refresh. Refreshes that arrive while offline are filtered out.
     */
    override fun test(t: ZenreRexIntent.RefreshPostList): Boolean = x.networkConnectDetector.isConnected()
}
