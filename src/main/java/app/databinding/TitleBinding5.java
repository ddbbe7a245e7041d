/*
 * Abstract binding for a title or episode row laid out with four Flow helpers, two images and six
 * texts. Each view is stored twice, under a title name and under an episode row name, so code
 * written against either set of names reaches the same view. It tracks no observable fields and
 * leaves clickActions and viewModel for the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import app.mapper.TitleListItem;
import com.vellenor.ui.title.TitleViewModel;

public abstract class TitleBinding5 extends ViewDataBinding {

    public final Flow bottomFlow;
    public final AppCompatTextView countText;
    public final AppCompatImageView coverView;
    public final Flow footerFlow;
    public final AppCompatTextView authorText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView genreText;
    public final Flow middleFlow;
    public final AppCompatTextView summaryText;
    public final AppCompatImageView thumbnailView;
    public final AppCompatTextView titleText;
    public final Flow topFlow;

    /**
     * Both fields start null until they are set; no code here reads them.
     */
    public TitleListItem.EpisodeItem clickActions;
    public TitleViewModel viewModel;

    /**
     * The episode row's names (EpisodeItemBinding2) for the views above: the charge state flows,
     * the audio mark, the coin icon and the coin, countdown, rent, likes and date texts.
     */
    public final Flow episodeItemBottomFlow;
    public final Flow episodeItemMiddleFlow;
    public final Flow episodeItemTopFlow;
    public final Flow episodeItemFooterFlow;
    public final AppCompatImageView episodeItemView;
    public final AppCompatImageView coinIcon;
    public final AppCompatTextView coinText;
    public final AppCompatTextView textSoon;
    public final AppCompatTextView textRentRemain;
    public final AppCompatTextView textLikes;
    public final AppCompatTextView textPublishDate;

    /**
     * The twelve views come in flow, image, then text order, which differs from the order in which
     * the fields are declared.
     */
    public TitleBinding5(Object binding, View root,
                         Flow bottomFlow, Flow middleFlow, Flow topFlow, Flow footerFlow,
                         AppCompatImageView thumbnailView, AppCompatImageView coverView,
                         AppCompatTextView titleText, AppCompatTextView authorText, AppCompatTextView genreText,
                         AppCompatTextView summaryText, AppCompatTextView countText, AppCompatTextView dateText) {
        super(binding, root, 0);
        this.bottomFlow = bottomFlow;
        this.middleFlow = middleFlow;
        this.topFlow = topFlow;
        this.footerFlow = footerFlow;
        this.thumbnailView = thumbnailView;
        this.coverView = coverView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.genreText = genreText;
        this.summaryText = summaryText;
        this.countText = countText;
        this.dateText = dateText;
        // Each alias below takes the same object as the field assigned above it. For example,
        // coinText and authorText are one view, so a change made through either name shows in
        // both.
        this.episodeItemBottomFlow = bottomFlow;
        this.episodeItemMiddleFlow = middleFlow;
        this.episodeItemTopFlow = topFlow;
        this.episodeItemFooterFlow = footerFlow;
        this.episodeItemView = thumbnailView;
        // The pairing follows argument position, so a caller that swaps two text arguments swaps
        // both the title name and its episode alias.
        this.coinIcon = coverView;
        this.coinText = authorText;
        this.textSoon = genreText;
        this.textRentRemain = summaryText;
        this.textLikes = countText;
        this.textPublishDate = dateText;
    }
}
