/*
 * Routes a click to one of two actions chosen by kind: for 0 it tells the episode view model's
 * session that share was clicked, and for any other value it toggles the eye of a
 * VellenorEditText.
 */
package app.episode.callbacks;

import android.view.View;

import com.vellenor.ui.episode.EpisodeFragment;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorEditText;

import app.share.ShareEvent;

/**
 * The kind value picks the behaviour. For kind 0 the object must be an EpisodeFragment, otherwise
 * a VellenorEditText.
 */
public final class EpisodeActionClickListener implements View.OnClickListener {
    public final Object objectField;
    public final int kind;

    public EpisodeActionClickListener(int kind, Object o) {
        this.kind = kind;
        this.objectField = o;
    }

    @Override
    public final void onClick(View v) {
        Object o = this.objectField;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 was paired with anything but an
                // EpisodeFragment, so the constructor arguments must match.
                EpisodeFragment episodeFragment = (EpisodeFragment) o;
                int defaultIndex = EpisodeFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeFragment, "this$0");
                ((EpisodeViewModel) episodeFragment.getViewModel()).session.dispatch(new ShareEvent.ShareClicked(0));
                return;
            default:
                // Every nonzero kind lands here, so objectField must be a VellenorEditText.
                VellenorEditText.toggleEye((VellenorEditText) o);
                return;
        }
    }

}
