/*
 * Passes the signed user's username to the repository's e call. For any other input it passes an
 * empty string.
 */
package app.feed.model

import com.vellenor.data.local.entity.User
import iu.i_2

class UsernameMapper(private val repository: PostTagViewModel) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val username = (t as? User.SignedUser)?.username.orEmpty()
        return repository.zenreRexRepository.e(username)
    }
}
