/*
 * Holds an episode list item and an episode view model for a bound layout; subclasses must
 * implement both setters, while the getters just return the stored fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.episode.EpisodeViewModel;

import app.comment4.CutCommentListItem;

public abstract class EpisodeBinding9 extends ViewDataBinding {
    public CutCommentListItem mEpisodeItem;
    public EpisodeViewModel mViewModel;

    public EpisodeBinding9(View view, Object obj) {
        // The constructor's two arguments reach the superclass in swapped order, and 0 means no
        // observed local fields.
        super(obj, view, 0);
    }

    public abstract void setEpisodeItem(CutCommentListItem item);

    public CutCommentListItem getEpisodeItem() {
        return mEpisodeItem;
    }

    public EpisodeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(EpisodeViewModel viewModel);
}
