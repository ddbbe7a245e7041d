/*
 * Feeds the character screen from the character component. It re-exposes the group list and the
 * selection stream, and derives a non-empty flag from the list. It also turns item clicks from the
 * adapter into CharacterItemClicked actions dispatched to the component.
 */
package com.vellenor.ui.signupcharacter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as f0_2
import androidx.lifecycle.map
import app.character.CharacterAction
import app.character.CharacterBaseViewModel
import app.character.CharacterItem
import app.character.CharacterListState
import app.character.CharacterViewModel2
import ui.character.CharacterItemListener
import livedata.SingleLiveEvent as LiveEvent
import filters.NonEmptyFilter
import app.nav.NavCommand
import viewmodel.BaseViewModel

class CharacterViewModel(
    component: CharacterViewModel2
): BaseViewModel(component), CharacterItemListener {
    val component: CharacterBaseViewModel = component
    val characterItems: f0_2<CharacterListState.CharacterGroupItems> = component.characterGroupItems
    /**
     * Back navigation comes from the component's selectedCharacters stream.
     */
    val navigationEvent: LiveEvent<NavCommand.Back> = component.selectedCharacters

    // Maps the character list state to a Boolean flag
    val hasItems = characterItems.map(NonEmptyFilter)

    /**
     * The loading state reported to BaseViewModel is this same derived non-empty flag.
     */
    override fun loadingState(): LiveData<Boolean> =
        hasItems

    override fun onCharacterClick(characterItem: CharacterItem) {
        component.dispatch(CharacterAction.CharacterItemClicked(characterItem))
    }
}
