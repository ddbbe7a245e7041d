package com.vellenor.ui.signupcharacter

import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2
import androidx.lifecycle.v0_2
import app.character.CharacterAction
import app.character.CharacterBaseViewModel
import app.character.CharacterItem
import app.character.CharacterListState
import app.character.CharacterViewModel2
import ui.character.CharacterItemListener
import events.LiveEvent
import filters.NonEmptyFilter
import app.nav.NavCommand
import viewmodel.BaseViewModel

class CharacterViewModel(
    component: CharacterViewModel2
): BaseViewModel(component), CharacterItemListener {
    val component: CharacterBaseViewModel = component
    val characterItems: f0_2<CharacterListState.CharacterGroupItems> = component.characterGroupItems
    val navigationEvent: LiveEvent<NavCommand.Back> = component.selectedCharacters

    // Maps the character list state to a Boolean flag
    val hasItems = v0_2.a(characterItems, NonEmptyFilter)

    /**
     * The base loading flag is backed by hasItems, not a separate source.
     */
    override val loadingState: LiveData<Boolean>
        get() = hasItems

    /**
     * Clicks become actions on the component; the view model keeps no selection.
     */
    override fun onCharacterClick(characterItem: CharacterItem) {
        component.dispatch(CharacterAction.CharacterItemClicked(characterItem))
    }
}
