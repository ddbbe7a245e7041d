/*
 * Abstract binding with no view fields of its own, holding a VideoItem listener and a
 * VideoListViewModel that both start null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.videolist.VideoListItemKey;
import com.vellenor.ui.videolist.VideoListViewModel;

public abstract class VideoListBinding3 extends ViewDataBinding {

    public VideoListItemKey.VideoItem listener;
    public VideoListViewModel viewModel;

    public VideoListBinding3(View root, Object binding) {
        super(binding, root, 0);
    }
}
