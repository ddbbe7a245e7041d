/*
 * Keeps typed references to a cover image and three text views, plus slots for a recommended title
 * item and an episode view model that subclasses fill; it binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;

import app.episode.DetailItem;

public abstract class EpisodeInfoBinding2 extends ViewDataBinding {
    public final VellenorImageView cover;
    public final AppCompatTextView dateView;
    public final AppCompatTextView descriptionView;
    public DetailItem.RecommendedTitleItem mItem;
    public EpisodeViewModel mViewModel;
    public final AppCompatTextView titleView;

    public EpisodeInfoBinding2(Object bindingComponent, View root, VellenorImageView cover, AppCompatTextView dateView, AppCompatTextView descriptionView, AppCompatTextView titleView) {
        // Zero local fields means this class registers no observed values of its own.
        super(bindingComponent, root, 0);
        this.cover = cover;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
