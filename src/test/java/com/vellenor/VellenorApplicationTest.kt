package com.vellenor

import org.robolectric.RuntimeEnvironment
import app.resources.ScreenUtils
import backend.Backend
import com.facebook.drawee.backends.pipeline.Fresco
import datasource.RemoteModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the application the manifest names, with the backend stand-in as its server: onCreate
 * must run to its end, and the repositories the component injected must work.
 */
@RunWith(RobolectricTestRunner::class)
class VellenorApplicationTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty(RemoteModule.BASE_URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(RemoteModule.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    @Test
    fun startInjectsTheApplicationAndRunsOnCreateWhole() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication

        // Injected by the component built from the seven modules
        assertTrue(app.injected)
        assertEquals(backend.baseUrl(), (app.generatedComponent() as app.di.AppComponent).baseUrl.get())
        // Steps of onCreate after the agreement flags: ScreenUtils, Fresco on the injected client
        assertSame(app, ScreenUtils.context)
        assertTrue(Fresco.hasBeenInitialized())

        // The agreement repository reads and writes its flags; the marketing push key answers
        // from its own setting and also goes to the backend stand-in
        val agreements = app.settingRepository
        agreements.setSetting("marketingPushAgreement", "true")
        assertEquals("true", agreements.getSetting("marketingPushAgreement"))
        agreements.setSetting("marketingPushAgreement", "false")
        assertEquals("false", agreements.getSetting("marketingPushAgreement"))
        agreements.setSetting("some_plain_key", "plain")
        assertEquals("plain", agreements.getSetting("some_plain_key"))
    }
}
