/*
 * Maps each navigation Route to the integer id of the destination that shows it. The when is used
 * as an expression without an else, so it must cover every Route subtype, and adding a subtype
 * breaks compilation until a branch is added.
 */
package app.bundle

import app.nav.Route
import com.vellenor.R

class ScreenIdResolver : ScreenIdProvider {
    override fun toScreenId(screen: Route): Int {
        // Branches are tested top to bottom and the first type match wins, so a more specific
        // subtype must be listed above its parent type. Popup.Lottery and DeepLink2 yield -1
        // instead of a destination id, and the Follower, Following and FollowManage routes share
        // followManageFragment.
        return when(screen) {
            is Route.Splash -> R.id.splashFragment
            is Route.HomeTab -> R.id.homeFragment
            is Route.Settings2 -> R.id.settingFragment
            is Route.News -> R.id.newsFragment
            is Route.Main -> R.id.alarmFragment
            is Route.WebBase -> R.id.webFragment
            is Route.Episode2 -> R.id.navigationEpisode
            is Route.Interview2 -> R.id.navigationInterview
            is Route.Title2 -> R.id.navigationTitle
            is Route.RalviVel -> R.id.ralviVelFragment
            is Route.TagSearchResult -> R.id.tagSearchResultFragment
            is Route.SignUpTerm -> R.id.signUpTermFragment
            is Route.SignUpEmail -> R.id.signUpEmailFragment
            is Route.SignUpCode -> R.id.signUpCodeFragment
            is Route.SignUpPrivacy -> R.id.signUpPrivacyFragment
            is Route.SignUpPassword -> R.id.signUpPasswordFragment
            is Route.Profile -> R.id.navigationProfile
            is Route.Character -> R.id.characterFragment
            is Route.Login -> R.id.navigationSignIn
            is Route.LoginEmail -> R.id.signInEmailFragment
            is Route.Blank -> R.id.passwordFindFragment
            is Route.PasswordChange -> R.id.passwordChangeFragment
            is Route.Leave -> R.id.signOutFragment
            is Route.VideoViewer -> R.id.videoViewerFragment
            is Route.VideoList -> R.id.videoListFragment
            is Route.Popup.Lottery -> -1
            is Route.ZenreRexPostWrite -> R.id.zenreRexPostWriteFragment
            is Route.ZenreRexPost -> R.id.zenreRexPostFragment
            is Route.Gallery.FromProfile -> R.id.galleryFragment2
            is Route.Gallery -> R.id.galleryFragment
            is Route.UserRelation.Follower, is Route.UserRelation.Following, is Route.FollowManage -> R.id.followManageFragment
            is Route.Coin -> R.id.coinFragment
            is Route.DeepLink2 -> -1
            is Route.PelveViaResult -> R.id.pelveViaResultFragment
            is Route.ValvoRix -> R.id.valvoRixFragment
        }
    }
}
