/*
 * Abstract binding that holds five views of one layout (an animation view, an icon, an image and
 * two text views) plus an item field and an episode view model field. The setters for both
 * variables are left to a concrete subclass, so values reach the views only through that subclass.
 * The 0 passed to the base means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.comment4.CutCommentListItem;
import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class EpisodeBinding11 extends ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final AppCompatImageView icon;
    public final VellenorImageView image;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public CutCommentListItem item;
    public EpisodeViewModel viewModel;

    public EpisodeBinding11(Object obj, View view, LottieAnimationView lottieAnimationView, AppCompatImageView appCompatImageView, VellenorImageView image, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.lottieView = lottieAnimationView;
        this.icon = appCompatImageView;
        this.image = image;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public abstract void setViewModel(EpisodeViewModel viewModel);

    public abstract void setItem(CutCommentListItem item);
}
