/*
 * Holds a title-list row's image and its title and subtitle text views, plus the listener and view
 * model variables a subclass binds into them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import com.vellenor.widget.VellenorImageView;
import app.titlelist.flow.TitleListAction;

public abstract class TitleListTitleItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final VellenorImageView image;
    public final AppCompatTextView subtitleView;
    public TitleListAction.RecommendedTitleItems.Title listener;
    public TitleListTitleViewModel viewModel;

    /**
     * Here the data-binding component comes last. The two text views are assigned by position, the
     * first as titleView and the second as subtitleView.
     */
    public TitleListTitleItemBinding(View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, VellenorImageView vellenorImageView, Object obj) {
        super(obj, view, 0);
        this.image = vellenorImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }
}
