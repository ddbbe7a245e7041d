package com.vellenor.ui.alarm

import app.alarm.AlarmEvent
import app.alarm.AlarmItem.ToggleItem
import app.alarm.AlarmSettingsViewModel
import app.nav.ActivityEvent
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitFirst
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 37: the alarm settings view model on the application component's repositories, against the
 * backend stand-in.
 */
class AlarmViewModelTest : AppTest() {

    private fun openAlarmSettings(): AlarmViewModel {
        val viewModel = AlarmViewModel(
            AlarmSettingsViewModel(component.syncService.get(), component.imageLoader.get(), component.localStorage.get())
        )
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()
        return viewModel
    }

    @Test
    fun signedInReaderSwitchesNewEpisodePushOff() {
        signIn()
        // As the splash does after a sign-in: the reader's account is fetched and kept.
        component.imageLoader.get().fetchMe().awaitFirst()
        val viewModel = openAlarmSettings()

        val items = viewModel.alarmState.await { state -> state.items.any { it is ToggleItem.NewEpisode } }!!.items
        val newEpisode = items.filterIsInstance<ToggleItem.NewEpisode>().single()
        assertTrue("a signed-in reader sees the comment switches", items.any { it is ToggleItem.EpisodeCommentResponse })

        viewModel.repository.dispatch(AlarmEvent.SwitchItemChecked(newEpisode, false))

        val after = viewModel.alarmState.await { state -> state.items.filterIsInstance<ToggleItem.NewEpisode>().single().on == false }
        assertFalse(after!!.items.filterIsInstance<ToggleItem.NewEpisode>().single().on)
        assertFalse("the choice is kept", component.syncService.get().isNewEpisodePushOn())
    }
}
