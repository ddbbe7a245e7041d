/*
 * Drives the character picker. On startup it asks the user repository to fetch profile character
 * groups. It then combines the observed groups with the latest Route.Character screen event and
 * publishes group items in which the character matching the route is marked selected. Separately,
 * each CharacterItemClicked action is paired with the latest groups, resolved to the stored
 * character and turned into a back-navigation command. Both pipelines are built in initUseCase
 * after the base setup.
 */
package app.character

import androidx.lifecycle.MutableLiveData as f0_2
import app.repository2.UserRepository
import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.core.Observable as j_2
import io.reactivex.rxjava3.functions.BiFunction
import app.state.CommentReplyTextWatcher
import javax.inject.Inject

/**
 * 캐릭터 선택 {@link BaseUseCase}
 */
class CharacterViewModel2 @Inject constructor(
    private val userRepository: UserRepository
) : CharacterBaseViewModel() {

    /**
     * Re-emits whenever either the group list or the screen route changes.
     */
    val characterGroupItems = f0_2<CharacterListState.CharacterGroupItems>()

    /**
     * Carries one back-navigation command per resolved click.
     */
    val selectedCharacters = CommentReplyTextWatcher<NavCommand.Back>()

    override fun startupObservables(): List<j_2<*>> {
        return listOf(
            userRepository.fetchProfileCharacterGroups()
        )
    }

    override fun initUseCase() {
        super.initUseCase()

        val groups = userRepository.observeProfileCharacterGroups() // 캐릭터 그룹 정보
        val clicks = screenEvents.ofType(Route.Character::class.java) // 캐릭터 화면 이벤트

        // combineLatest emits nothing until the groups and at least one Route.Character event have
        // both arrived.
        j_2.combineLatest(groups, clicks, BiFunction { t1: List<com.vellenor.data.local.entity.ProfileCharacterGroup>, t2: Route.Character -> t1 to t2 })
            .map(MarkSelectedCharacter)
            .map(CharacterGroupsToState)
            .bindToState(characterGroupItems)

        val groupsWithClicks = actionRelay.ofType(CharacterAction.CharacterItemClicked::class.java)

        // 클릭 이벤트마다 최신 캐릭터 그룹 목록과 묶음
        groupsWithClicks.withLatestFrom(userRepository.observeProfileCharacterGroups(), BiFunction { t1: CharacterAction.CharacterItemClicked, t2: List<com.vellenor.data.local.entity.ProfileCharacterGroup> -> t1 to t2 })
            .map(SelectedCharacterFinder)
            .map(CharacterToItemMapper)
            .bindToState(selectedCharacters)
    }
}
