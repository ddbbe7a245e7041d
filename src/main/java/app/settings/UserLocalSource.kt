package app.settings

import com.vellenor.data.local.entity.ProfileCharacterGroup
import com.vellenor.data.local.entity.User
import gu.j_2
import jw.q0_2
import zk.b_2

interface UserLocalSource {
    fun getUserFlow(): ru.x_2

    /**
     * The value is nullable, so observers must handle the case where no signed user is set.
     */
    fun getUserState(): q0_2<User.SignedUser?>

    fun getSignedInSubject(): b_2<*>

    fun isLoggedIn(): Boolean

    fun getProfileCharacterGroups(): j_2<List<ProfileCharacterGroup>>

    fun saveSignedUser(user: User.SignedUser)

    fun saveProfileCharacterGroups(profileCharacterGroups: ArrayList<ProfileCharacterGroup>)

    fun clear()
}
