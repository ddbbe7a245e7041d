package com.vellenor.ui.signupcharacter

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.character.CharacterItem
import app.character.CharacterViewModel2
import app.di.AppComponent
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route
import app.repository2.UserRepositoryImpl
import backend.Backend
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import datasource.RemoteModule
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

/**
 * Job 28, character step: the character view model built through the real repositories against
 * the backend stand-in lists the character groups with the profile's character selected, and a
 * tap goes back with the chosen character.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class CharacterViewModelTest {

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

    /**
     * The Api and Room answer on their own threads, so LiveData here takes every thread as main;
     * Room's queries run on a thread of their own.
     */
    private val diskIo = Executors.newSingleThreadExecutor()

    @Before
    fun anyThreadSetsLiveData() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = diskIo.execute(runnable)
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun resetLiveData() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun groupsShowSelectedCharacterAndTapGoesBackWithIt() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val c = app.generatedComponent() as AppComponent
        val store = CharacterViewModel2(UserRepositoryImpl(c.userDataSource.get(), c.userLocalSource.get()))
        val viewModel = CharacterViewModel(store)

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        store.screenEvents.accept(Route.Character(2))
        await { viewModel.characterItems.value?.items?.size == 2 }
        val groups = viewModel.characterItems.value!!.items.map { it.profileCharacterGroup }
        assertEquals(listOf("Sea friends", "City"), groups.map { it.name })
        assertEquals(listOf(2L), groups.flatMap { it.profileCharacters }.filter { it.selected }.map { it.id })
        viewModel.hasItems.observeForever { }
        assertEquals(true, viewModel.hasItems.value)

        val city = groups[1].profileCharacters[0]
        viewModel.onCharacterClick(CharacterItem(city))
        await { viewModel.navigationEvent.value != null }
        assertEquals(
            NavCommand.Back(fragmentResultParam = NavigationEvent2.CharacterParam(city.id, city.imageUrl)),
            viewModel.navigationEvent.value
        )
    }
}
