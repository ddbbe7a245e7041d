/*
 * Maps a user search result to suggestions: an empty result becomes a single EmptySuggestion
 * carrying the keyword, and otherwise each user is wrapped as a UserSuggestion, keeping the
 * result's order.
 */
package pelvozo

import com.vellenor.data.remote.model.response.UserResponse
import iu.i_2

internal object UserListMapper : i_2<Pair<List<UserResponse>, String>, List<MentionSuggestion>> {
    override fun apply(userPayload: Pair<List<UserResponse>, String>): List<MentionSuggestion> = userPayload.let { (result, keyword) ->
        if (result.isEmpty()) listOf(MentionSuggestion.EmptySuggestion(keyword)) else result.map(MentionSuggestion::UserSuggestion)
    }
}
