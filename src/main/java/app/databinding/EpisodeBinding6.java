/*
 * Abstract binding for an episode row that keeps the thumbnail and title views given to its
 * constructor and exposes public slots for an EpisodeViewModel and a DetailItem.NextEpisodeItem,
 * which subclasses fill and bind to those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;
import app.episode.DetailItem;

public abstract class EpisodeBinding6 extends BridgedBinding {
    public final VellenorImageView thumbnailView;
    public final AppCompatTextView titleView;
    public EpisodeViewModel episodeViewModel;
    public DetailItem.NextEpisodeItem episodeListAdapter;

    public EpisodeBinding6(Object bindingComponent, View root, VellenorImageView thumbnailView,
            AppCompatTextView titleView) {
        super(bindingComponent, root, 0);
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }
}
