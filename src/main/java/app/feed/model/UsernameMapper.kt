package app.feed.model

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

class UsernameMapper(private val repository: PostTagViewModel) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Any input that is not a SignedUser, and a null username, both become an empty string.
        val username = (t as? User.SignedUser)?.username.orEmpty()
        return repository.zenreRexRepository.e(username)
    }
}
