package episode

import app.nav.NavCommand
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

/**
 * A cut comment action that needs a signed-in reader opens sign-in.
 */
class RequireSignInAction(private val fragment: EpisodeFragment) : (NavCommand.NavigateToSignIn) -> Unit {
    override fun invoke(action: NavCommand.NavigateToSignIn) {
        fragment.navigateToScreen(R.id.action_global_to_navigationSignIn, action.screen)
    }
}
