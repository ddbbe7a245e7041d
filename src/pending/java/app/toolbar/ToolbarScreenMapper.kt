package app.toolbar

import app.nav.Route
import app.repository2.EpisodeRepository
import app.resources.ScreenUtils.context
import com.vellenor.R
import gu.j_2
import ru.x_2

/**
 * Maps each Route to its toolbar items; only Episode2 uses the repository, to load the episode
 * name.
 */
class ToolbarScreenMapper(private val episodeRepository: EpisodeRepository) :
    ScreenItemMapper {

    /**
     * Branches are tested top to bottom, so a subtype must come before its parent, as
     * ProfilePreview precedes Profile. The nested PasswordChange when has no else, so a new
     * subtype needs its own branch. For ZenreRexPostWrite, an id of -1 or less gives the write
     * title and 0 or more the modify title. Routes matched by no branch fall through to
     * PaddedEmptyItem.
     */
    override fun toItems(screen: Route): j_2<ToolbarItem> = when (screen) {
        is Route.Splash -> ToolbarItem.TransparentBackItem()
            .run { j_2.m(this) }
        is Route.Login -> ToolbarItem.CloseItem()
            .run { j_2.m(this) }
        is Route.LoginEmail -> ToolbarItem.DefaultItem()
            .run { j_2.m(this) }
        is Route.Homefeed -> ToolbarItem.PasswordTitleItem()
            .run { j_2.m(this) }
        is Route.HomeTab.MainTab -> ToolbarItem.SpacerItem.DefaultSpacerItem()
            .run { j_2.m(this) }
        is Route.NewsListMock -> ToolbarItem.NewsTitleItem()
            .run { j_2.m(this) }
        is Route.Settings2 -> ToolbarItem.SettingItem()
            .run { j_2.m(this) }
        is Route.Main -> ToolbarItem.SettingAlarmItem()
            .run { j_2.m(this) }
        // Starts with an empty title, then shows the episode's name once it is loaded
        is Route.Episode2 -> ToolbarItem.BackTitleItem("").run {
            // The placeholder item goes first, then each Episode from observeEpisode is mapped
            // through EpisodeToItem.
            j_2.n(
                j_2.m(this),
                x_2(episodeRepository.observeEpisode(screen.isFocusComment), EpisodeToItem)
            )
        }
        is Route.Interview2 -> ToolbarItem.InterviewItem()
            .run { j_2.m(this) }
        is Route.WebBase -> ToolbarItem.CloseTitleItem(screen.title)
            .run { j_2.m(this) }
        is Route.RalviVel -> when (screen) {
            is Route.RalviVel.LetterFrom ->
                ToolbarItem.TextItem(context.getString(R.string.fan_letter))
                    .run { j_2.m(this) }
            else -> ToolbarItem.TextItem(context.getString(R.string.reader_letter))
                .run { j_2.m(this) }

        }
        is Route.SignUpTerm -> ToolbarItem.EmptyFooterItem()
            .run { j_2.m(this) }
        is Route.SignUpEmail -> ToolbarItem.EmptyBarItem()
            .run { j_2.m(this) }
        is Route.SignUpCode -> ToolbarItem.PlainSpacerItem()
            .run { j_2.m(this) }
        is Route.SignUpPassword -> ToolbarItem.EmptySectionItem()
            .run { j_2.m(this) }
        is Route.SignUpPrivacy -> ToolbarItem.EmptyListItem()
            .run { j_2.m(this) }
        is Route.Profile.ProfilePreview -> ToolbarItem.DarkBackItem()
            .run { j_2.m(this) }
        is Route.Profile -> ToolbarItem.PlainItem()
            .run { j_2.m(this) }
        is Route.Character -> ToolbarItem.CharacterSelectItem()
            .run { j_2.m(this) }
        is Route.TagSearchResult -> ToolbarItem.TagSearchResultItem()
            .run { j_2.m(this) }
        is Route.PasswordChange -> when (screen) {
            is Route.PasswordChange.PasswordChangeConfirm -> ToolbarItem.ActionItem.PasswordChangeItem()
                .run { j_2.m(this) }
            is Route.PasswordChange.PasswordChangeRequest2 -> ToolbarItem.ActionItem.CloseActionItem()
                .run { j_2.m(this) }
        }
        is Route.Leave -> ToolbarItem.SignOutItem()
            .run { j_2.m(this) }
        is Route.VideoList -> ToolbarItem.SeeTotalItem()
            .run { j_2.m(this) }
        is Route.HomeTab.ZenreRex.TagList -> ToolbarItem.TitleOnlyItem("#${screen.tag}")
            .run { j_2.m(this) }
        is Route.HomeTab.ZenreRex.UserList -> ToolbarItem.SimpleItem()
            .run { j_2.m(this) }
        is Route.PelveViaResult -> ToolbarItem.CreatorInterviewItem(screen.name)
            .run { j_2.m(this) }
        is Route.ZenreRexPostWrite -> ToolbarItem.WritePostItem(screen.id > -1L)
            .run { j_2.m(this) }
        is Route.Gallery -> ToolbarItem.AllImagesItem()
            .run { j_2.m(this) }
        is Route.ZenreRexPost -> ToolbarItem.DividerItem()
            .run { j_2.m(this) }
        is Route.FollowManage -> ToolbarItem.EmptyItem()
            .run { j_2.m(this) }
        else -> ToolbarItem.PaddedEmptyItem()
            .run { j_2.m(this) }
    }
}
