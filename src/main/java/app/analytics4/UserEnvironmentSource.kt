package app.analytics4

import app.resources.UriSource
import com.vellenor.data.local.entity.UserEnvironment

/**
 * Declares lookups only; each method returns a value and none takes a value to store.
 */
interface UserEnvironmentSource {

    fun findUserByToken(token: String): ru.q_2

    fun loadUserProfile(): ru.q_2

    fun loadSession(): ru.q_2

    fun findEntity(value: String): UriSource

    fun getUserEnvironment(): UserEnvironment

    fun getDeviceId(): String

    fun transformList(input: ArrayList<String>): ArrayList<String>

    fun observeDeviceId(): gu.j_2<String>
}
