/*
 * Cast from the generated component to inject an EpisodeFragment's members.
 */
package app.episode.callbacks;

import com.vellenor.ui.episode.EpisodeFragment;

public interface EpisodeFragmentInjector {

    void injectEpisodeFragment(EpisodeFragment episodeFragment);
}
