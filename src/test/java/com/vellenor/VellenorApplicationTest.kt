package com.vellenor

import android.os.Looper
import app.resources.ScreenUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import javax.inject.Named

/**
 * Starts the application the manifest names, with the backend stand-in as its server: onCreate
 * must run to its end, and the repositories the component injected must work.
 */
class VellenorApplicationTest : AppTest() {

    /**
     * RobolectricTestRunner that, like the platform, creates the manifest's content providers
     * before Application.onCreate (Facebook's FacebookInitProvider, androidx-startup).
     */
    class ProvidersFirstRunner(testClass: Class<*>) : RobolectricTestRunner(
        testClass,
        defaultInjector().bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(ProvidersFirstEnvironment::class.java)).build()
    )

    class ProvidersFirstEnvironment(
        @Named("runtimeSdk") runtimeSdk: Sdk,
        @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>,
        lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
        init {
            setInstallContentProviders(true)
            // Results come on the main looper's thread: blocking it for one would wait forever, so it fails at once.
            RxJavaPlugins.setFailOnNonBlockingScheduler(true)
            RxJavaPlugins.setOnBeforeBlocking { Looper.myLooper() == Looper.getMainLooper() }
        }
    }

    @Test
    fun startInjectsTheApplicationAndRunsOnCreateWhole() {
        // Injected by the component built from the seven modules
        assertTrue(application.injected)
        assertEquals(backend.baseUrl(), component.baseUrl.get())
        // Steps of onCreate after the agreement flags: ScreenUtils, Fresco on the injected client
        assertSame(application, ScreenUtils.context)
        assertTrue(Fresco.hasBeenInitialized())

        // The agreement repository reads and writes its flags; the marketing push key answers
        // from its own setting and also goes to the backend stand-in
        val agreements = application.settingRepository
        agreements.setSetting("marketingPushAgreement", "true")
        assertEquals("true", agreements.getSetting("marketingPushAgreement"))
        agreements.setSetting("marketingPushAgreement", "false")
        assertEquals("false", agreements.getSetting("marketingPushAgreement"))
        agreements.setSetting("some_plain_key", "plain")
        assertEquals("plain", agreements.getSetting("some_plain_key"))

        // The same user data source, through the injected client, answers from the stand-in
        val groups = component.userDataSource.get().getProfileCharacterGroups().await()
        assertEquals(listOf("Sea friends", "City"), (groups as ResponseResult.Success).data.map { it.name })
    }
}
