package com.vellenor

import backend.Backend
import datasource.RemoteModule
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The program's start (README): starts the backend stand-in on 127.0.0.1, points the app's base URL
 * at it, lets Robolectric start the application the manifest names and prints what the start did.
 * Run with `mvn -q test -Dtest=Start`; the plain test run leaves it out.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class Start {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty(RemoteModule.BASE_URL_PROPERTY, backend.baseUrl())
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = app.generatedComponent() as app.di.AppComponent
        println("${app.getString(R.string.app_name)} started: ${app.javaClass.name}, API ${component.baseUrl.get()}")
        val groups = component.userDataSource.get().getProfileCharacterGroups().blockingGet()
        println("profile character groups from the API: $groups")
        backend.stop()
    }
}
