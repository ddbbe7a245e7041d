package clicks

import android.view.View
import app.episode.EpisodeAction
import app.extensions.send
import com.vellenor.ui.episode.EpisodeFragment

/**
 * Click listener shared by several screens; kind 1 is the episode viewer's binge button, which
 * toggles binge reading.
 */
class SharedClickListener(private val kind: Int, private val fragment: EpisodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) fragment.viewModel.episodeRepository.send(EpisodeAction.ToggleViewerSetting)
    }
}
