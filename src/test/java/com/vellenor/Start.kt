package com.vellenor

import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Test

/**
 * The program's start (README): starts the backend stand-in on 127.0.0.1, points the app's base URL
 * at it, lets Robolectric start the application the manifest names and prints what the start did.
 * Run with `mvn -q test -Dtest=Start`; the plain test run leaves it out.
 */
class Start : AppTest() {

    @Test
    fun start() {
        println("${application.getString(R.string.app_name)} started: ${application.javaClass.name}, API ${component.baseUrl.get()}")
        val groups = component.userDataSource.get().getProfileCharacterGroups().await()
        println("profile character groups from the API: $groups")
    }
}
