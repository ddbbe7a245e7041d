/*
 * Converts a post's mentions to mention items, keeping their order along with each username and
 * nickname.
 */
package pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse
import iu.i_2

object MentionsToItems : i_2<Any, Any> {
    override fun apply(t: Any): Any? {
        val post = t as ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
        return post.mentions.map { MentionItem(it.username, it.nickname) }
    }
}
