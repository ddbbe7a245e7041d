package app.news2

import com.vellenor.data.local.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only user pairs that go from not signed in to signed in. */
class NewsItemsAfterLoginFlow(private val flow: Flow<Pair<User, User>>) : Flow<Pair<User, User>> {
    override suspend fun collect(collector: FlowCollector<Pair<User, User>>) {
        flow.collect {
            // Sign-outs and changes between two signed-in users are dropped, so each sign-in emits
            // once.
            if (it.first is User.NoneSignedUser && it.second is User.SignedUser) {
                collector.emit(it)
            }
        }
    }
}
