/*
 * Abstract binding holder for a title detail header: it keeps seventeen views passed positionally
 * by a subclass, a view model slot and an info-item slot, and it exposes four of those views a
 * second time under header-specific names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mapper.TitleListItem;
import com.vellenor.ui.title.TitleViewModel;

public abstract class TitleBinding7 extends ViewDataBinding {

    public TitleViewModel viewModel;
    public final LinearLayout linearLayout;
    public final ConstraintLayout constraintLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatImageView avatarImage;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView countText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView followText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView tagText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView descText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView footerText;

    public TitleListItem.InfoItem presenter;

    /**
     * The title header's names (TitleDetailBinding) for the views above: the root, the tag talk
     * area, the description area and the expand arrow.
     */
    public final ConstraintLayout rootLayout;
    public final View zenreRexArea;
    public final View descriptionArea;
    public final AppCompatImageView expandArrow;

    /**
     * Many arguments share a type, so swapping two text views at the call site still compiles and
     * binds the wrong view.
     */
    public TitleBinding7(Object obj, View view, LinearLayout linearLayout,
                            ConstraintLayout constraintLayout, View topDivider,
                            View bottomDivider, AppCompatImageView avatarImage,
                            RecyclerView recyclerView, AppCompatTextView titleText,
                            AppCompatTextView subtitleText, AppCompatTextView countText,
                            AppCompatTextView dateText, AppCompatTextView followText,
                            AppCompatTextView actionText, AppCompatTextView tagText,
                            AppCompatTextView nameText, AppCompatTextView descText,
                            AppCompatTextView statusText, AppCompatTextView footerText) {
        // One observed local field slot is reserved in ViewDataBinding.
        super(obj, view, 1);
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.followText = followText;
        this.actionText = actionText;
        this.tagText = tagText;
        this.nameText = nameText;
        this.descText = descText;
        this.statusText = statusText;
        this.footerText = footerText;
        // These four names point at the same objects as constraintLayout, topDivider,
        // bottomDivider and avatarImage; changing one of those arguments changes both names, and
        // since every field is final the pairs cannot drift apart later.
        this.rootLayout = constraintLayout;
        this.zenreRexArea = topDivider;
        this.descriptionArea = bottomDivider;
        this.expandArrow = avatarImage;
    }
}
