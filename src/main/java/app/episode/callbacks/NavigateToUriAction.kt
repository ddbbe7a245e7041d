/*
 * Opens the command's URI with an ACTION_VIEW intent started from the fragment's context. Nothing
 * happens when the fragment has no context.
 */
package app.episode.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.logging.Logger2
import app.nav.NavCommand
import com.vellenor.ui.episode.EpisodeFragment

class NavigateToUriAction(private val fragment: EpisodeFragment) : (NavCommand.NavigateToWebBrowser) -> Unit {
    override fun invoke(action: NavCommand.NavigateToWebBrowser) {
        fragment.context?.apply {
            action.uri.let { uri ->
                try {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(uri)

                        startActivity(this)
                    }
                } catch (_: ActivityNotFoundException) {
                    Logger2.error("navigateToUriAction error - uri : $uri")
                }
            }
        }
    }
}
