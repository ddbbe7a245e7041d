/*
 * Abstract base for a binding that holds six child views of a title row, one image view and five
 * text views, plus two variables, a recommendation item and a main view model, for subclasses to
 * fill and bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import app.analytics.event.RecommendationItem;

public abstract class TitleItemBinding4 extends ViewDataBinding {
    public RecommendationItem mItemModel;
    public MainViewModel mViewModel;
    public final VellenorImageView thumbnailView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView infoView;
    public final AppCompatTextView extraView;
    public final AppCompatTextView tagView;

    public TitleItemBinding4(Object _bindingComponent, View _root
        , VellenorImageView thumbnailView
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
        , AppCompatTextView infoView
        , AppCompatTextView extraView
        , AppCompatTextView tagView
        ) {
        // Passes 0 as the number of observable local fields, so no field-change tracking is set up
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.extraView = extraView;
        this.tagView = tagView;
    }
}
