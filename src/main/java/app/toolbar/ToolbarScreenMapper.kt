/*
 * Picks the toolbar preset for each navigation Route and wraps it in an Observable, so fixed
 * titles and later-loaded titles reach callers the same way. Every branch except Route.Episode2
 * emits one newly built item and completes. Episode2 emits a placeholder first and then follows
 * the episode repository. Items are built anew on each call, so presets with string titles read
 * their resources every time toItems runs.
 */
package app.toolbar

import app.nav.Route
import app.repository2.EpisodeRepository
import app.resources.ScreenUtils.context
import com.vellenor.R
import io.reactivex.rxjava3.core.Observable

/**
 * The repository is read only for Route.Episode2, to load the episode whose name becomes the
 * title.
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
    override fun toItems(screen: Route): Observable<ToolbarItem> = when (screen) {
        is Route.Splash -> ToolbarItem.TransparentBackItem()
            .run { Observable.just(this) }
        is Route.Login -> ToolbarItem.CloseItem()
            .run { Observable.just(this) }
        is Route.LoginEmail -> ToolbarItem.DefaultItem()
            .run { Observable.just(this) }
        is Route.Blank -> ToolbarItem.PasswordTitleItem()
            .run { Observable.just(this) }
        is Route.HomeTab.MainTab -> ToolbarItem.SpacerItem.DefaultSpacerItem()
            .run { Observable.just(this) }
        is Route.News -> ToolbarItem.NewsTitleItem()
            .run { Observable.just(this) }
        is Route.Settings2 -> ToolbarItem.SettingItem()
            .run { Observable.just(this) }
        is Route.Main -> ToolbarItem.SettingAlarmItem()
            .run { Observable.just(this) }
        // Starts with an empty title, then shows the episode's name once it is loaded
        is Route.Episode2 -> ToolbarItem.BackTitleItem("").run {
            // concat subscribes to the repository stream only after the single placeholder
            // completes, so the empty title always shows first. Each later episode emission
            // becomes a new BackTitleItem. An error ends the stream after the placeholder, and the
            // stream stays open as long as observeEpisode does.
            Observable.concat(
                Observable.just(this),
                episodeRepository.observeEpisode(screen.episodeId).map(EpisodeToItem)
            )
        }
        is Route.Interview2 -> ToolbarItem.InterviewItem()
            .run { Observable.just(this) }
        is Route.WebBase -> ToolbarItem.CloseTitleItem(screen.title)
            .run { Observable.just(this) }
        is Route.RalviVel -> when (screen) {
            is Route.RalviVel.LetterFrom ->
                ToolbarItem.TextItem(context.getString(R.string.fan_letter))
                    .run { Observable.just(this) }
            else -> ToolbarItem.TextItem(context.getString(R.string.reader_letter))
                .run { Observable.just(this) }

        }
        is Route.SignUpTerm -> ToolbarItem.EmptyFooterItem()
            .run { Observable.just(this) }
        is Route.SignUpEmail -> ToolbarItem.EmptyBarItem()
            .run { Observable.just(this) }
        is Route.SignUpCode -> ToolbarItem.PlainSpacerItem()
            .run { Observable.just(this) }
        is Route.SignUpPassword -> ToolbarItem.EmptySectionItem()
            .run { Observable.just(this) }
        is Route.SignUpPrivacy -> ToolbarItem.EmptyListItem()
            .run { Observable.just(this) }
        is Route.Profile.ProfilePreview -> ToolbarItem.DarkBackItem()
            .run { Observable.just(this) }
        is Route.Profile -> ToolbarItem.PlainItem()
            .run { Observable.just(this) }
        is Route.Character -> ToolbarItem.CharacterSelectItem()
            .run { Observable.just(this) }
        is Route.TagSearchResult -> ToolbarItem.TagSearchResultItem()
            .run { Observable.just(this) }
        is Route.PasswordChange -> when (screen) {
            is Route.PasswordChange.PasswordChangeConfirm -> ToolbarItem.ActionItem.PasswordChangeItem()
                .run { Observable.just(this) }
            is Route.PasswordChange.PasswordChangeRequest2 -> ToolbarItem.ActionItem.CloseActionItem()
                .run { Observable.just(this) }
        }
        is Route.Leave -> ToolbarItem.SignOutItem()
            .run { Observable.just(this) }
        is Route.VideoList -> ToolbarItem.SeeTotalItem()
            .run { Observable.just(this) }
        is Route.HomeTab.ZenreRex.TagList -> ToolbarItem.TitleOnlyItem("#${screen.tag}")
            .run { Observable.just(this) }
        is Route.HomeTab.ZenreRex.UserList -> ToolbarItem.SimpleItem()
            .run { Observable.just(this) }
        is Route.PelveViaResult -> ToolbarItem.CreatorInterviewItem(screen.name)
            .run { Observable.just(this) }
        is Route.ZenreRexPostWrite -> ToolbarItem.WritePostItem(screen.id > -1L)
            .run { Observable.just(this) }
        is Route.Gallery -> ToolbarItem.AllImagesItem()
            .run { Observable.just(this) }
        is Route.ZenreRexPost -> ToolbarItem.DividerItem()
            .run { Observable.just(this) }
        is Route.FollowManage -> ToolbarItem.EmptyItem()
            .run { Observable.just(this) }
        else -> ToolbarItem.PaddedEmptyItem()
            .run { Observable.just(this) }
    }
}
