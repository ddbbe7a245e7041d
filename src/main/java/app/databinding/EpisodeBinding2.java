/*
 * Abstract binding base that holds a DetailItem.BannerItem presenter and an EpisodeViewModel for a
 * subclass to bind, with no local observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.episode.DetailItem;

import com.vellenor.ui.episode.EpisodeViewModel;

public abstract class EpisodeBinding2
extends ViewDataBinding {
    public DetailItem.BannerItem presenter;
    public EpisodeViewModel episodeViewModel;

    public EpisodeBinding2(View view, Object component) {
        super(component, view, 0);
    }
}
