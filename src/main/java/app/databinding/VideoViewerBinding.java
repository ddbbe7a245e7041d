/*
 * Abstract base for a binding that exposes a player view and a video viewer view model to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.vellenor.ui.videoviewer.VideoViewerViewModel;

public abstract class VideoViewerBinding extends ViewDataBinding {
    public VideoViewerViewModel mViewModel;
    public final StyledPlayerView playerView;

    public VideoViewerBinding(Object _bindingComponent, View _root
        , StyledPlayerView playerView
        ) {
        // Reserves one observable local field slot for change tracking.
        super(_bindingComponent, _root, 1);
        this.playerView = playerView;
    }
}
