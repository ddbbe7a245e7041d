/*
 * Binds one home recommendation card: a RecommendationItem supplies the thumbnail, genres, like
 * and read counts, badges and an optional preference, and a MainViewModel receives click
 * analytics. setVariable stores a variable, sets its dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under the instance lock and rewrites only the
 * views those bits cover. Bit 1 is the item, bit 2 the view model and bit 4 a full invalidation,
 * which the constructor triggers so the first pass fills every view and attaches the root click
 * listener. A click reads both variables at that moment, so a view model change needs no view
 * update.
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
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.HomeUiState;
import app.analytics.event.RecommendationItem;
import app.core.DimenUtil;
import app.extensions.TextFormatter;
import app.resources.ScreenUtils;
import kotlin.collections.CollectionsKt;
import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;
import androidx.core.content.ContextCompat;
import span.CenteredImageSpan;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class HomeRecommendationBinding extends TitleItemBinding4 implements ClickListener.ClickHandler {
    /**
     * Click listener for the root view; it passes id 1 back to onClick, which does not look at the
     * id.
     */
    public final ClickListener mCallback267;
    /**
     * Pending-change bits; the constructor's invalidateAll replaces the starting -1 with 4 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * Icon whose visibility follows the sticker-new badge check on the title's badges.
     */
    public final AppCompatImageView mboundView2;
    
    public HomeRecommendationBinding(DataBindingComponent bindingComponent, View view) {
        // Eight view slots are mapped from the layout's binding tags, with no included layouts and
        // no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    // The layout's views are mapped once and handed on to the base binding.
    private HomeRecommendationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 3 to 7 go to the base class's named views, and slots 0 and 2 are kept here;
        // each setTag(null) clears the binding tag the mapping read.
        super(bindingComponent, view, (VellenorImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5]);
        this.thumbnailView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        this.extraView.setTag(null);
        this.tagView.setTag(null);
        // Registers this binding on the root view so the library can find it from that view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback267 = new ClickListener(this, 1);
        // Sets bit 4 and schedules the first executeBindings pass.
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for the next executeBindings, including right after
            // construction.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 4 alone already makes executeBindings treat the
            // item as dirty (5 & 4) and reattach the click listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId) {
        RecommendationItem recommendationItem = this.mItemModel;
        MainViewModel mainViewModel = this.mViewModel;
        // Every link must be present: view model, item, title, subject, the nickname LiveData and
        // its current value. If any is null, the click sends no event.
        if (mainViewModel != null && recommendationItem != null) {
            Home.HomePayload.HomeRecommendation.Title title = recommendationItem.getTitle();
            if (title != null) {
                long id = title.getId();
                int listOrder = title.getListOrder();
                Home.HomePayload.HomeRecommendation.Subject subject = recommendationItem.getSubject();
                if (subject != null) {
                    LiveData liveData = mainViewModel.getNicknameState();
                    if (liveData != null) {
                        HomeUiState.NicknameState nicknameState = (HomeUiState.NicknameState) liveData.getValue();
                        if (nicknameState != null) {
                            // The reported name comes from the subject combined with the viewer's
                            // current nickname, read at click time rather than at bind time.
                            String recommendName = subject.of(nicknameState.getNickname());
                            Map<String, String> modelTrackingLog = title.getModelTrackingLog();
                            // Kotlin intrinsic check: a null name throws here instead of reaching
                            // the event.
                            Intrinsics.checkNotNullParameter(recommendName, "recommendName");
                            AnalyticsEvent.MainRecommendTitleClicked event = new AnalyticsEvent.MainRecommendTitleClicked(id, listOrder, recommendName, modelTrackingLog);
                            // The event carries the title id, its list order, that name and the
                            // title's tracking map to the view model's action dispatcher.
                            mainViewModel.getActions().dispatch(event);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setVariable arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecommendationItem recommendationItem = this.mItemModel;
        // Nonzero when the item changed (bit 1) or everything was invalidated (bit 4). For
        // example, flags 2 (view model only) give 5 & 2 = 0, so no view is touched.
        long itemDirty = 5L & dirtyFlags;
        boolean stickerVisible = false;
        SpannableStringBuilder likesText;
        SpannableStringBuilder readsText;
        boolean noPreference;
        boolean hasPreference;
        CharSequence nameText;
        String thumbnailImageUrl;
        String preferenceText;
        String genresText;
        if (itemDirty != 0L) {
            Home.HomePayload.HomeRecommendation.Title title;
            Long preference;
            if (recommendationItem != null) {
                Iterable<String> genres = recommendationItem.getTitle().getGenres();
                // ScreenUtils must hold a context before any card binds; otherwise this throws
                // UninitializedPropertyAccessException.
                Context context = ScreenUtils.INSTANCE.getContext();
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String separator = context.getString(R.string.middle_dot);
                Intrinsics.checkNotNullExpressionValue(separator, "context.getString(resId)");
                // Genres are joined with the middle_dot string, with no prefix, suffix or limit
                // (-1). ["A", "B"] becomes A, separator, B, and the "..." truncation text is never
                // used without a limit.
                genresText = CollectionsKt.joinToString(genres, separator, "", "", -1, "...", null);
                likesText = new SpannableStringBuilder();
                Context context2 = ScreenUtils.INSTANCE.getContext();
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Drawable heartDrawable = ContextCompat.getDrawable(context2, R.drawable.ic_heart_grey_17);
                Intrinsics.checkNotNull(heartDrawable);
                // A drawable draws within its bounds, so it is sized to its intrinsic width and
                // height before going into the span.
                heartDrawable.setBounds(0, 0, heartDrawable.getIntrinsicWidth(), heartDrawable.getIntrinsicHeight());
                SpannableString heartIcon = new SpannableString(" ");
                // A one-space string carries the icon span over characters 0 to 1. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so the count appended after it stays outside the span.
                heartIcon.setSpan(new CenteredImageSpan(heartDrawable, (int) DimenUtil.toPixels(0.5F), DimenUtil.toPixelSize(3)), 0, 1, 33);
                likesText.append(heartIcon);
                // Like text is the heart icon followed by the compactly formatted like count.
                likesText.append(TextFormatter.INSTANCE.formatCompact(recommendationItem.getTitle().getLikesCount()));
                title = recommendationItem.getTitle();
                readsText = new SpannableStringBuilder();
                Context context3 = ScreenUtils.INSTANCE.getContext();
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Drawable viewsDrawable = ContextCompat.getDrawable(context3, R.drawable.ic_views);
                Intrinsics.checkNotNull(viewsDrawable);
                viewsDrawable.setBounds(0, 0, viewsDrawable.getIntrinsicWidth(), viewsDrawable.getIntrinsicHeight());
                SpannableString viewsIcon = new SpannableString(" ");
                viewsIcon.setSpan(new CenteredImageSpan(viewsDrawable, (int) DimenUtil.toPixels(0.5F), DimenUtil.toPixelSize(3)), 0, 1, 33);
                readsText.append(viewsIcon);
                // Read text repeats the same icon-plus-count pattern with the views drawable and
                // the read count.
                readsText.append(TextFormatter.INSTANCE.formatCompact(recommendationItem.getTitle().getReadCount()));
                preference = null;
            } else {
                preference = null;
                title = null;
                genresText = null;
                likesText = null;
                readsText = null;
            }
            List<Badge> badges;
            String name;
            // Title fields feed the thumbnail, badges and name; without a title they stay null and
            // the views receive nulls.
            if (title != null) {
                preference = title.getPreference();
                thumbnailImageUrl = title.getRecommendationThumbnailImageUrl();
                badges = title.getBadges();
                name = title.getName();
            } else {
                name = null;
                thumbnailImageUrl = null;
                badges = null;
            }
            // The preference decides which row shows: a null preference shows the like and read
            // views, and a value shows the preference text instead.
            noPreference = preference == null;
            hasPreference = preference != null;
            // Formatted even when the preference is null; extraView is then hidden because
            // hasPreference is false.
            preferenceText = this.extraView.getResources().getString(R.string.main_recommended_preference, preference);
            stickerVisible = Badge.Visibility.stickerTitleNew(badges);
            // Name text combined with the title's badges; it is shown in infoView.
            nameText = Badge.textWithBadge(name, badges);
        } else {
            // Views are written only when itemDirty is nonzero, so these nulls never reach them.
            genresText = null;
            nameText = null;
            preferenceText = null;
            likesText = null;
            readsText = null;
            thumbnailImageUrl = null;
            noPreference = false;
            hasPreference = false;
        }
        if (itemDirty != 0L) {
            // The thumbnail loads with the rectangle-radius border type; the remaining options are
            // left null or zero.
            ViewBindingAdapters.loadImage(this.thumbnailView, thumbnailImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0f);
            ViewBindingAdapters.setVisible(this.mboundView2, stickerVisible);
            // titleView shows the genres, subtitleView the likes, infoView the name, extraView the
            // preference and tagView the reads, each with its own visibility rule.
            TextViewBindingAdapter.setText(this.titleView, genresText);
            ViewBindingAdapters.setVisible(this.subtitleView, noPreference);
            TextViewBindingAdapter.setText(this.subtitleView, likesText);
            TextViewBindingAdapter.setText(this.infoView, nameText);
            ViewBindingAdapters.setVisible(this.extraView, hasPreference);
            TextViewBindingAdapter.setText(this.extraView, preferenceText);
            ViewBindingAdapters.setVisible(this.tagView, noPreference);
            TextViewBindingAdapter.setText(this.tagView, readsText);
        }
        // Only a full invalidation attaches the click listener, so it is set after construction
        // and not on each item change.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback267);
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 25 stores the item and sets bit 1, and id 56 stores the view model and sets bit 2;
        // any other id returns false to show it was not handled.
        if (25 == variableId) {
            mItemModel = (RecommendationItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            // Property observers are notified before the rebind is scheduled.
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != variableId) {
            return false;
        } else {
            mViewModel = (MainViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

}
