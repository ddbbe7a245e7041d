/*
 * Wraps mention rows as list items with keys: users by username, and the empty and guide rows by
 * fixed keys.
 */
package pelvozo

import app.list.ListItem
import com.vellenor.data.remote.model.response.UserResponse

sealed class MentionSuggestion(val key: String) : ListItem(key) {

    /**
     * Two suggestions for the same username share a key.
     */
    data class UserSuggestion(val user: UserResponse): MentionSuggestion(user.username) {
        override fun toString(): String = "User(user=$user)"
    }

    data class EmptySuggestion(val text: String): MentionSuggestion("mention-empty") {
        override fun toString(): String = "Empty(text=$text)"
    }

    object GuideSuggestion: MentionSuggestion("mention-guide")
}
