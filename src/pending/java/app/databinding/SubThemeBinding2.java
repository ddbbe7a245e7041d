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
import home.SubThemeTitleAdapter;
import app.resources.ScreenUtils;
import span.DrawableSpan;

import java.util.List;

/**
 * Sub-theme title card. Dirty bits: 1 titleItem, 2 viewModel, 4 full rebind. Only item changes
 * redraw views; the view model is read only on click.
 */
public final class SubThemeBinding2 extends MainHeaderBinding implements ClickListener.ClickHandler {

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView newBadgeView;
    public final ClickListener clickListener;

    public SubThemeBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private SubThemeBinding2(DataBindingComponent component, View root, Object[] tags) {
        super(root, (AppCompatTextView) tags[4], (AppCompatTextView) tags[3], (VellenorImageView) tags[1], component);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) tags[0];
        this.rootLayout.setTag(null);
        this.newBadgeView = (AppCompatImageView) tags[2];
        this.newBadgeView.setTag(null);
        this.detailTextView.setTag(null);
        this.titleTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Both 25 and 56 return true; any other id returns false.
        if (25 == variableId) {
            this.titleItem = (SubThemeTitleAdapter.TitleItem) object;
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

    @Override
    public final void onClick(int sourceId) {
        // The event is built from the item's fields at click time. With no view model, nothing is
        // sent.
        SubThemeTitleAdapter.TitleItem item = this.titleItem;
        MainViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            Home.HomePayload.SubTheme.Title title;
            AnalyticsEvent.SubThemeClicked.SubThemeSecondClicked subTheme = new AnalyticsEvent.SubThemeClicked.SubThemeSecondClicked(item.themeId,
                    item.themeListOrder, (title = item.title).getTitleId(), title.getName(), item.titleListOrder, item.subThemeType, item.themeType,
                    item.modelTrackingLog);

            viewModel.dependencies.c(subTheme);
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

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SubThemeTitleAdapter.TitleItem item = this.titleItem;
        // 5 is item or full rebind, so a view model change alone leaves the views untouched.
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
                try {
                    int themeType = item.themeType;
                    Home.HomePayload.SubTheme.Title itemTitle = item.title;
                    // Theme type 2 shows the episode count, an icon and the read count; other
                    // types build the text from the title's genres and the middle_dot string.
                    if (themeType == 2) {
                        Context context = ScreenUtils.context;
                        String viewCount = context.getString(R.string.closed_title_list_episode_count_format);
                        String viewCount2 = String.format(viewCount, itemTitle.getNumberOfEpisodes());
                        SpannableStringBuilder builder = new SpannableStringBuilder(viewCount2);
                        // result points at the builder before the appends, which change it in
                        // place, so it ends up holding the full text.
                        result = builder;
                        builder.append("   ");
                        context = ScreenUtils.context;

                        Drawable drawable = y2.a_2.c_2.b(context, R.drawable.ic_views);
                        // Without bounds the drawable has zero size and the span draws nothing.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                        // A one-character placeholder for the DrawableSpan. 0x21 is
                        // SPAN_EXCLUSIVE_EXCLUSIVE, so text appended beside it does not take the
                        // span.
                        SpannableString intent = new SpannableString(" ");
                        intent.setSpan(new DrawableSpan(drawable, (int) DimenUtil.dpToPxFloat(0.5F), DimenUtil.dpToPx(3)), 0, 1, 0x21);
                        builder.append(intent);

                        String readCountText = itemTitle.getReadCountText();
                        // A null read count appends nothing rather than the text "null".
                        builder.append(readCountText == null ? "" : readCountText);
                    } else {
                        Iterable<String> genres = (Iterable) itemTitle.getGenres();
                        Context context = ScreenUtils.context;
                        String separator = context.getString(R.string.middle_dot);
                        result = hv.t_2.v0(genres, separator, null, null, null, 62);
                    }
                } catch (Throwable e) {
                    // Any throwable from building the text is kept in result, so binding goes on.
                    result = DimenUtil.createFailure(e);
                }

                // When the check on result returns non-null, the detail text becomes the empty
                // string instead of result.
                tagText = (CharSequence) (gv.i_2.a(result) == null ? result : "");
                title = item.title;
                titleName = title.getName();
            } else {
                title = null;
                titleName = null;
                tagText = null;
            }

            if (title != null) {
                logoUrl = title.getImageUrl();
                badges = title.getBadges();
            } else {
                logoUrl = null;
            }
            // badges stays null when there is no title.
            titleText = Badge.textWithBadge(titleName, badges);
            stickerTitleNew = Badge.Visibility.stickerTitleNew(badges);
        } else {
            tagText = null;
            titleText = null;
            logoUrl = null;
        }

        if (itemFlags != 0) {
            ViewBindingAdapters.loadImage(this.imageView, logoUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
            ViewBindingAdapters.setVisible(this.newBadgeView, stickerTitleNew);
            s3.c_2.a(this.detailTextView, tagText);
            s3.c_2.a(this.titleTextView, titleText);
        }

        if ((dirtyFlags & 4L) != 0) {
            // The listener is set once, on a full rebind; onClick reads the current item and view
            // model when tapped.
            this.rootLayout.setOnClickListener(this.clickListener);
        }

    }
}
