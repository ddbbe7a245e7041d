/*
 * When invoked, publishes the given signed user by assigning it to the owner's userLiveData value.
 */
package app.settings

import com.vellenor.data.local.entity.User

class SetSignedUserCoroutine(
    private val owner: UserLocalDataSourceImpl,
    private val user: User.SignedUser
) {
    operator fun invoke() {
        owner.userLiveData.value = user
    }
}
