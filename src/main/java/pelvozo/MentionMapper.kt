package pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse
import io.reactivex.rxjava3.functions.Function

internal object MentionMapper : Function<Pair<String, PostWriteState.MentionsState>, Pair<String, List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>>> {
    override fun apply(bodyWithState: Pair<String, PostWriteState.MentionsState>): Pair<String, List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>> {
        val (body, mentionsState) = bodyWithState
        // Rebuilds each mention from username and nickname in the same order, so the pair matches
        // PostBodyMapper's output type.
        val mentions = mentionsState.mentions.map {
            ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention(it.username, it.nickname)
        }
        return body to mentions
    }
}
