package app.user

class UserApiClient {
    // API service created from the OAuth-backed client
    private val userApi: UserApi = bl.b_2.b_5.value.b(UserApi::class.java)
    private val tokenManagerProvider = al.l_2.b_2.a()
    companion object {
        // Lazy with the default mode, so one shared client is built on first access.
        val instance by lazy { UserApiClient() }
    }
}
