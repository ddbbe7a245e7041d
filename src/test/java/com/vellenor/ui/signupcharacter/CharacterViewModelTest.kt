/*
 * Tests the character view model built over the real user repository. Each test dispatches
 * OnCreate first and then the Character route, and waits for the two groups to load before it
 * asserts or taps. The first test checks the group names, the selected character and the Back
 * result a tap produces. The second counts Back commands while the groups are fetched and stored
 * again after the tap.
 */
package com.vellenor.ui.signupcharacter

import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import app.character.CharacterItem
import app.character.CharacterViewModel2
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route
import app.repository2.UserRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Character step: the character view model built through the real repositories against
 * the backend stand-in lists the character groups with the profile's character selected, and a
 * tap goes back with the chosen character.
 */
class CharacterViewModelTest : AppTest() {

    @Test
    fun groupsShowSelectedCharacterAndTapGoesBackWithIt() {
        val store = CharacterViewModel2(UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get()))
        val viewModel = CharacterViewModel(store)

        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        // The 2 passed here is the only id the next assertions find selected across all groups.
        store.screenEvents.accept(Route.Character(2))
        waitFor { viewModel.characterItems.value?.items?.size == 2 }
        val groups = viewModel.characterItems.value!!.items.map { it.profileCharacterGroup }
        assertEquals(listOf("Sea friends", "City"), groups.map { it.name })
        // Flattens both groups' characters before filtering, so exactly one selected character
        // must exist in the whole list, not one per group.
        assertEquals(listOf(2L), groups.flatMap { it.profileCharacters }.filter { it.selected }.map { it.id })
        // An empty observer is attached before reading, because a LiveData derived from other
        // sources only computes its value while it is active.
        viewModel.hasItems.observeForever { }
        assertEquals(true, viewModel.hasItems.value)

        // groups[1] is "City", as the assertion above fixes the order; its first character is the
        // one tapped.
        val city = groups[1].profileCharacters[0]
        viewModel.onCharacterClick(CharacterItem(city))
        waitFor { viewModel.navigationEvent.value != null }
        // The Back carries the tapped character's id and imageUrl as its fragment result, which
        // the calling screen reads.
        assertEquals(
            NavCommand.Back(fragmentResultParam = NavigationEvent2.CharacterParam(city.id, city.imageUrl)),
            viewModel.navigationEvent.value
        )
    }

    /** A tap goes back once: the groups stored again after it (their fetch landing late) send no second Back. */
    @Test
    fun groupsStoredAgainAfterATapGoBackOnce() {
        val repository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val store = CharacterViewModel2(repository)
        val viewModel = CharacterViewModel(store)
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        store.screenEvents.accept(Route.Character(2))
        waitFor { viewModel.characterItems.value?.items?.size == 2 }
        val backs = mutableListOf<NavCommand.Back>()
        // Collects every Back emitted from here on, so the final count sees any later duplicate.
        viewModel.navigationEvent.observeForever { backs += it }

        viewModel.onCharacterClick(CharacterItem(viewModel.characterItems.value!!.items[1].profileCharacterGroup.profileCharacters[0]))
        waitFor { backs.isNotEmpty() }
        var stored = false
        // Fetches the groups again through the same repository the store holds; stored flips once
        // that fetch emits.
        repository.fetchProfileCharacterGroups().subscribe { stored = true }
        waitFor { stored }
        // Lets two seconds of wall time pass after the refetch, so a late second Back would have
        // arrived before the count is checked.
        val until = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > until }
        assertEquals("one Back for one tap", 1, backs.size)
    }
}
