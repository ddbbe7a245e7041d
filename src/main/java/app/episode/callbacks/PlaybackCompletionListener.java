/*
 * When media playback finishes, dispatches AutoScrollStopped to the episode view model's
 * repository so that auto-scroll is marked as stopped.
 */
package app.episode.callbacks;

import android.media.MediaPlayer;

import com.vellenor.ui.episode.EpisodeFragment;
import com.vellenor.ui.episode.EpisodeViewModel;

import app.episode.EpisodeEvent;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final EpisodeFragment fragment;

    /**
     * Holds the fragment so the callback can reach its current view model each time playback
     * completes.
     */
    public PlaybackCompletionListener(EpisodeFragment episodeFragment) {
        this.fragment = episodeFragment;
    }
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        EpisodeFragment episodeFragment = this.fragment;
        int defaultIndex = EpisodeFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeFragment, "this$0");
        ((EpisodeViewModel) episodeFragment.getViewModel()).episodeRepository.dispatch(EpisodeEvent.AutoScrollEvent.AutoScrollStopped.INSTANCE);
    }
}
