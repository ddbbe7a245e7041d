/*
 * Binds one sub-theme title card: a logo image, a "new" badge, the title text with badges and a
 * subtitle line. A click on the root sends an analytics click event through the main view model.
 * The lottery variable, a SubThemeItem.Title, drives every displayed view; the view model is used
 * only by onClick. The subtitle depends on the theme type. Type 2 builds an episode count, an icon
 * span and a read-count text, while other types join the genre names; any throwable while building
 * it falls back to an empty subtitle.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;
import app.core.DimenUtil;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.SubThemeItem;
import app.resources.ScreenUtils;
import span.CenteredImageSpan;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SubThemeBinding2 extends MainHeaderBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 1 lottery set, 2 viewModel set, 4 full invalidate (click listener). It starts all set,
     * and the constructor's invalidateAll leaves just 4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView newBadgeView;
    public final ClickListener clickListener;

    public SubThemeBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private SubThemeBinding2(DataBindingComponent component, View root, Object[] tags) {
        // Five slots: 0 root, 1 logo, 2 new badge, and 3 and 4 the text views passed to the
        // superclass.
        super(root, (AppCompatTextView) tags[4], (AppCompatTextView) tags[3], (VellenorImageView) tags[1], component);
        this.logoView.setTag(null);
        this.rootLayout = (ConstraintLayout) tags[0];
        this.rootLayout.setTag(null);
        this.newBadgeView = (AppCompatImageView) tags[2];
        this.newBadgeView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Id 25 sets the title item (bit 1) and id 56 the view model (bit 2); both return true, and
     * any other id returns false. Setting only the view model redraws nothing, since
     * executeBindings acts on bits 1 and 4 only.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (25 == variableId) {
            this.lottery = (SubThemeItem.Title) object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(25);
            this.requestRebind();
        } else {
            if (56 != variableId) {
                return false;
            }

            this.viewModel = (MainViewModel) object;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(56);
            this.requestRebind();
        }

        return true;
    }

    /**
     * Builds the click event from the item's theme id and order, title id, name and order,
     * sub-theme and theme types, and tracking log. It dispatches the event only when a view model
     * is set.
     */
    @Override
    public final void onClick(int sourceId) {
        SubThemeItem.Title item = this.lottery;
        MainViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            Home.HomePayload.SubTheme.Title title;
            AnalyticsEvent.SubThemeClicked.SubThemeSecondClicked subTheme = new AnalyticsEvent.SubThemeClicked.SubThemeSecondClicked(item.getThemeId(),
                    item.getThemeListOrder(), (title = item.getTitle()).getTitleId(), title.getName(), item.getTitleListOrder(), item.getSubThemeType(), item.getThemeType(),
                    item.getModelTrackingLog());

            viewModel.getActions().dispatch(subTheme);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Returns false for every field, since this binding registers no observables.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SubThemeItem.Title item = this.lottery;
        // 5 is bits 1 and 4, so the views are redrawn when the item changes or on a full bind, not
        // when only the view model changes.
        long itemFlags = dirtyFlags & 5L;
        List<Badge> badges = null;
        boolean stickerTitleNew = false;
        CharSequence titleText;
        CharSequence tagText;
        String logoUrl;
        if (itemFlags != 0) {
            Home.HomePayload.SubTheme.Title title;
            String titleName;
            if (item != null) {
                // Either the text or a failure wrapping what was thrown while building it
                Object result;
                // A throwable from the getters, resource lookups or formatting in this block is
                // caught and wrapped, so only the subtitle is affected by it.
                try {
                    int themeType = item.getThemeType();
                    Home.HomePayload.SubTheme.Title itemTitle = item.getTitle();
                    // Theme type 2 gives the formatted count, three spaces, a one-character span
                    // showing the views icon, then the read-count text, or nothing when that text
                    // is null.
                    if (themeType == 2) {
                        Context context = ScreenUtils.INSTANCE.getContext();
                        String viewCount = context.getString(R.string.closed_title_list_episode_count_format);
                        String viewCount2 = String.format(viewCount, itemTitle.getNumberOfEpisodes());
                        SpannableStringBuilder builder = new SpannableStringBuilder(viewCount2);
                        // result points at the builder before the appends, which still add to it;
                        // a throw after this point replaces result with a failure.
                        result = builder;
                        builder.append("   ");
                        context = ScreenUtils.INSTANCE.getContext();

                        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_views);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                        SpannableString intent = new SpannableString(" ");
                        // 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge
                        // does not join the span, which covers only the single placeholder space.
                        intent.setSpan(new CenteredImageSpan(drawable, (int) DimenUtil.dpToPxFloat(0.5F), DimenUtil.dpToPx(3)), 0, 1, 0x21);
                        builder.append(intent);

                        String readCountText = itemTitle.getReadCountText();
                        builder.append(readCountText == null ? "" : readCountText);
                    } else {
                        Iterable<String> genres = (Iterable) itemTitle.getGenres();
                        Context context = ScreenUtils.INSTANCE.getContext();
                        String separator = context.getString(R.string.middle_dot);
                        // The arguments are the separator, an empty prefix and postfix, limit -1
                        // (no limit, so "..." is never added) and no transform. Example: genres A
                        // and B give A, the separator, then B; an empty list gives an empty
                        // string.
                        result = CollectionsKt.joinToString(genres, separator, "", "", -1, "...", null);
                    }
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }

                // A failure shows as an empty subtitle instead of propagating.
                tagText = (CharSequence) (result instanceof Result.Failure ? "" : result);
                title = item.getTitle();
                titleName = title.getName();
            } else {
                title = null;
                titleName = null;
                tagText = null;
            }

            // With no item, the title, logo URL and badges stay null, and those null values still
            // go to the views below.
            if (title != null) {
                logoUrl = title.getImageUrl();
                badges = title.getBadges();
            } else {
                logoUrl = null;
            }
            titleText = Badge.textWithBadge(titleName, badges);
            stickerTitleNew = Badge.Visibility.stickerTitleNew(badges);
        } else {
            tagText = null;
            titleText = null;
            logoUrl = null;
        }

        if (itemFlags != 0) {
            ViewBindingAdapters.loadImage(this.logoView, logoUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
            ViewBindingAdapters.setVisible(this.newBadgeView, stickerTitleNew);
            TextViewBindingAdapter.setText(this.subtitleText, tagText);
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }

        // The click listener is attached only on a full bind; onClick reads the current item and
        // view model at tap time.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

    }
}
