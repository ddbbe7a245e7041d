package app.character

import a.a_2
import androidx.lifecycle.f0_2
import app.repository2.UserRepository
import app.nav.NavCommand
import app.nav.Route
import gu.j_2
import app.event.CommentReplyTextWatcher
import javax.inject.Inject

/**
 * 캐릭터 선택 {@link BaseUseCase}
 */
class CharacterViewModel2 @Inject constructor(
    private val userRepository: UserRepository
) : CharacterBaseViewModel() {

    val characterGroupItems = f0_2<CharacterListState.CharacterGroupItems>()

    val selectedCharacters = CommentReplyTextWatcher<NavCommand.Back>()

    override fun startupObservables(): List<j_2<*>> {
        return listOf(
            userRepository.fetchProfileCharacterGroups()
        )
    }

    override fun initUseCase() {
        super.initUseCase()

        // The group stream is observed twice: once for display and once for click lookup.
        val groups = userRepository.observeProfileCharacterGroups() // 캐릭터 그룹 정보
        // The Route.Character event supplies the profileId that is marked as selected.
        val clicks = screenEvents.s(Route.Character::class.java) // 캐릭터 화면 이벤트

        j_2.d(groups, clicks) { t1, t2 -> t1 to t2 }
            .map(MarkSelectedCharacter)
            .map(CharacterGroupsToState)
            .bindToState(characterGroupItems)

        // Clicks come first so that SelectedCharacterFinder receives its pair as (click, groups).
        val groupsWithClicks = actionRelay.s(CharacterAction.CharacterItemClicked::class.java)

        // 클릭 이벤트마다 최신 캐릭터 그룹 목록과 묶음
        a_2.x(groupsWithClicks, userRepository.observeProfileCharacterGroups())
            .map(SelectedCharacterFinder)
            .map(CharacterToItemMapper)
            .bindToState(selectedCharacters)
    }
}
