/*
 * Scrolls the episode list to a stored position by posting a ScrollPositionRunnable to the
 * fragment's ZoomRecyclerView, so the scroll runs on a later pass of the view's message queue and
 * not inside run itself.
 */
package app.episode.callbacks;

import com.vellenor.ui.episode.EpisodeFragment;
import com.vellenor.widget.recycler.ZoomRecyclerView;

import databinding.EpisodeBinding;
import scroll.ScrollPositionRunnable;

public final class RecyclerScrollRunnable implements Runnable {
    public final EpisodeFragment fragment;
    public final int position;

    public RecyclerScrollRunnable(EpisodeFragment episodeFragment, int position) {
        this.fragment = episodeFragment;
        // Fixed at construction and passed unchanged to ScrollPositionRunnable.
        this.position = position;
    }

    @Override
    public final void run() {
        EpisodeFragment episodeFragment = this.fragment;
        int defaultIndex = EpisodeFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeFragment, "this$0");
        ZoomRecyclerView view = ((EpisodeBinding) episodeFragment.getBinding()).recyclerView;
        view.post(new ScrollPositionRunnable(this.position, episodeFragment, view));
    }
}
