/*
 * Declares local storage for the signed-in user and their profile character groups, offering the
 * current user as an RxJava Observable, a coroutine MutableStateFlow and a BehaviorRelay, along
 * with a login check and a clear.
 */
package app.settings

import com.vellenor.data.local.entity.ProfileCharacterGroup
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import com.jakewharton.rxrelay3.BehaviorRelay

interface UserLocalSource {
    fun getUserFlow(): Observable<User.SignedUser>

    fun getUserState(): MutableStateFlow<User>

    fun getSignedInSubject(): BehaviorRelay<User>

    fun isLoggedIn(): Boolean

    fun getProfileCharacterGroups(): Observable<List<ProfileCharacterGroup>>

    fun saveSignedUser(user: User.SignedUser)

    fun saveProfileCharacterGroups(profileCharacterGroups: ArrayList<ProfileCharacterGroup>)

    fun clear()
}
