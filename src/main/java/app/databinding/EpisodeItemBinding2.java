/*
 * Binds one episode row of a title's episode list. An episode item and a title view model come in
 * through setVariable; each one sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later turns the item into the row's visibility, text, colour, padding and image values. Only a
 * new item (bit 1) or a full invalidation (bit 4) drives those view updates. The view model is
 * read only when the row is tapped: onClick then builds an episode-clicked action from the current
 * title state and sends it. dirtyFlags is read and cleared under this object's lock.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.LayoutBindingAdapters;
import adapters.TextBindingAdapters;
import app.callback.ClickListener;
import app.extensions.TextFormatter;
import app.mapper.ContentState;
import app.mapper.TitleListItem;
import androidx.appcompat.content.res.AppCompatResources;
import app.time.DateFormatter;
import app.title.viewmodel.TitleViewAction;
import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.Season;
import com.vellenor.data.local.entity.Title;
import com.vellenor.ui.title.TitleViewModel;
import com.vellenor.widget.VellenorImageView;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;

import ui.binding.ViewBindingAdapters;

public final class EpisodeItemBinding2 extends TitleBinding5 implements ClickListener.ClickHandler {
    /**
     * Maps view ids to binding-array slots 16–19 so mapBindings can place those views by id
     * instead of by tag.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ClickListener clickListener;
    /**
     * Bit 1 marks a new episode item, bit 2 a new view model, and bit 4 a full invalidation. The
     * constructor sets -1 until its invalidateAll call narrows it to 4.
     */
    public long dirtyFlags;
    public final View overlayBottom;
    public final View overlayTop;
    public final ConstraintLayout rootLayout;
    public final VellenorImageView thumbnailImage;

    static {
        VIEW_ID_MAP.put(R.id.iv_thumbnail, 16);
        VIEW_ID_MAP.put(R.id.iv_like, 17);
        VIEW_ID_MAP.put(R.id.flow_charge_container, 18);
        VIEW_ID_MAP.put(R.id.tv_renting, 19);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j10;
        // Takes a snapshot of the flags and clears them under the lock, so a setVariable that runs
        // during the rebind marks a fresh dirty set instead of being lost.
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleListItem.EpisodeItem episodeItem = this.clickActions;
        // Nonzero when the item changed (1) or everything was invalidated (4); a change to the
        // view model alone leaves it zero.
        long j11 = j10 & 5;
        String freeText = null;
        boolean previewUnlocked = false;
        boolean showBottomFlow;
        boolean showFooterFlow;
        boolean isFree;
        boolean isUnlocked;
        boolean hasAudio;
        boolean inProgress;
        boolean showPublishDate;
        boolean showFreeText;
        float progress;
        float topPadding;
        float bottomPadding;
        int titleColor;
        int backgroundColor;
        CharSequence titleWithBadge;
        String likesCount;
        String thumbnailUrl;
        String rentRemainText;
        String publishDate;
        String coinCount;
        Drawable coinDrawable;
        if (j11 != 0) {
            boolean isLast;
            boolean isFirst;
            boolean isRead;
            Season.Episode episode;
            if (episodeItem != null) {
                Season.Episode itemEpisode = episodeItem.episode;
                // An episode counts as free only when it is FREE-charged and its free time is null
                // or already earlier than the item's clock.
                if (itemEpisode.getChargeType() == Season.ChargeType.FREE) {
                    ChronoZonedDateTime<?> freeAt = itemEpisode.getFreeAt();
                    isFree = freeAt != null ? freeAt.isBefore(episodeItem.clock.now()) : true;
                } else {
                    isFree = false;
                }
                // The countdown text is built only while the episode waits to become free and is
                // still locked; every other case yields an empty string.
                if (episodeItem.isWaitingForFree() && !episodeItem.isUnlocked()) {
                    ZonedDateTime freeAt = episodeItem.episode.getFreeAt();
                    int daysUntilFree;
                    if (freeAt != null) {
                        // Day-of-year difference, corrected below by whole years. For example, if
                        // now is day 364 of a 365-day year and the free date is day 2 of the next
                        // year, this gives 2 - 364 = -362, and the loop adds 365, so the result is
                        // 3.
                        daysUntilFree = freeAt.getDayOfYear() - episodeItem.clock.now().getDayOfYear();
                        int year = episodeItem.clock.now().getYear();
                        int freeYear = freeAt.getYear();
                        // add the length of every year from now until the year of the free date
                        for (; year < freeYear; year++) {
                            // Gregorian leap rule: a year divisible by 400 has 366 days; a century
                            // year not divisible by 400, or any year not divisible by 4, has 365;
                            // all other years have 366.
                            daysUntilFree += year % 400 != 0 && (year % 100 == 0 || year % 4 != 0) ? 365 : 366;
                        }
                    } else {
                        // With no free date the count is 0, which selects the free-today text
                        // below.
                        daysUntilFree = 0;
                    }
                    // A negative count means the free date has already passed, so the text is left
                    // empty and hidden.
                    if (daysUntilFree >= 0) {
                        Context context = this.textSoon.getContext();
                        if (daysUntilFree < 1) {
                            // A count of 0 shows the free-today string; 1 or more is formatted
                            // into the days-remaining string.
                            freeText = context.getString(R.string.free_today_at_noon);
                        } else {
                            String format = context.getString(R.string.free_remain_day);
                            freeText = String.format(format, TextFormatter.formatNumber(daysUntilFree));
                        }
                    } else {
                        freeText = "";
                    }
                } else {
                    freeText = "";
                }
                isRead = episodeItem.isRead;
                // An unlocked preview episode later hides the bottom flow through showBottomFlow.
                if (episodeItem.episode.getChargeType() == Season.ChargeType.PREVIEW && episodeItem.isUnlocked()) {
                    previewUnlocked = true;
                }
                Badge.Companion companion = Badge.Companion;
                Season.Episode badgeEpisode = episodeItem.episode;
                titleWithBadge = companion.textWithBadge(badgeEpisode.getName(), badgeEpisode.getBadges());
                isFirst = episodeItem.isFirst;
                progress = episodeItem.progress;
                boolean waitingForFree = episodeItem.isWaitingForFree();
                Season.Episode rentEpisode = episodeItem.episode;
                // The footer shows for waiting-for-free or PAID episodes unless a rental is still
                // running. A null expiry, or a clock past the expiry, shows it.
                if (waitingForFree || rentEpisode.getChargeType() == Season.ChargeType.PAID) {
                    ZonedDateTime rentExpireAt = rentEpisode.getRentExpireAt();
                    showFooterFlow = rentExpireAt != null ? episodeItem.clock.now().isAfter(rentExpireAt) : true;
                } else {
                    showFooterFlow = false;
                }
                float currentProgress = episodeItem.progress;
                // Overlays show only for a partly watched episode. For example, 0.4 shows both
                // overlays and sets the bottom one to 40% width, while 0 or 1 hides them.
                inProgress = currentProgress > 0.0f && currentProgress < 1.0f;
                // While the episode waits to become free, the publish date is blanked, which hides
                // its text view below.
                if (episodeItem.isWaitingForFree()) {
                    publishDate = "";
                } else {
                    publishDate = DateFormatter.toDisplayText(episodeItem.episode.getDisplayAt());
                }
                ZonedDateTime rentExpireAt = episodeItem.episode.getRentExpireAt();
                if (rentExpireAt != null) {
                    // Whole minutes from now to the rental expiry. Any value under 60, negative
                    // included, is shown in minutes.
                    long minutes = Duration.between(episodeItem.clock.now(), rentExpireAt).toMinutes();
                    Context context = this.textRentRemain.getContext();
                    if (minutes < 60L) {
                        String format = context.getString(R.string.remain_minutes);
                        rentRemainText = String.format(format, minutes);
                    } else {
                        String format = context.getString(R.string.remain_hours);
                        // Integer division rounds down, so 150 minutes shows as 2 hours.
                        rentRemainText = String.format(format, minutes / 60);
                    }
                } else {
                    rentRemainText = "";
                }
                isLast = episodeItem.isLast;
                episode = episodeItem.episode;
                isUnlocked = episodeItem.isUnlocked();
            } else {
                isLast = false;
                isUnlocked = false;
                showFooterFlow = false;
                publishDate = null;
                titleWithBadge = null;
                isFree = false;
                isFirst = false;
                isRead = false;
                episode = null;
                progress = 0.0f;
                inProgress = false;
                rentRemainText = null;
            }
            if (j11 != 0) {
                if (isRead) {
                    j10 |= 1024 | 4096;
                } else {
                    j10 |= 512 | 2048;
                }
            }
            if ((j10 & 5) != 0) {
                j10 |= isFirst ? 256 : 128;
            }
            if ((j10 & 5) != 0) {
                j10 |= isLast ? 64 : 32;
            }
            // A null text, which occurs when no item is bound, counts as non-empty here, so
            // showFreeText comes out true in that case.
            boolean freeTextEmpty = freeText != null ? freeText.isEmpty() : false;
            // Read rows use the disabled text colour and the tertiary fill background; unread rows
            // use the primary colours.
            titleColor = ViewDataBinding.getColorFromResource(this.titleText, isRead ? R.color.fg_disabled : R.color.fg_primary);
            backgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, isRead ? R.color.fill_tertiary : R.color.bg_primary);
            showBottomFlow = !previewUnlocked;
            // The first and last rows get medium outer padding and all others small padding,
            // giving the list larger gaps only at its ends.
            topPadding = this.rootLayout.getResources().getDimension(isFirst ? R.dimen.medium_padding : R.dimen.small_padding);
            bottomPadding = this.rootLayout.getResources().getDimension(isLast ? R.dimen.medium_padding : R.dimen.small_padding);
            boolean publishDateEmpty = publishDate != null ? publishDate.isEmpty() : false;
            boolean hasAd;
            int useCoin;
            // Per-episode display values; with no episode they fall back to nulls, false and zero
            // coins.
            if (episode != null) {
                hasAd = episode.getHasAd();
                useCoin = episode.getUseCoin();
                likesCount = episode.likesCountDecimal();
                hasAudio = episode.getHasAudio();
                thumbnailUrl = episode.getGridThumbnailImageUrl();
            } else {
                thumbnailUrl = null;
                likesCount = null;
                hasAd = false;
                useCoin = 0;
                hasAudio = false;
            }
            if ((j10 & 5) != 0) {
                j10 |= hasAd ? 16 : 8;
            }
            showFreeText = !freeTextEmpty;
            showPublishDate = !publishDateEmpty;
            // Ad-supported episodes show the ad coin icon instead of the plain coin.
            coinDrawable = AppCompatResources.getDrawable(this.coinIcon.getContext(), hasAd ? R.drawable.ic_coin_ad : R.drawable.ic_coin);
            coinCount = this.coinText.getResources().getString(R.string.coin_count, Integer.valueOf(useCoin));
        } else {
            // Reached when only the view model changed. These defaults are never applied, because
            // the view block below also requires bit 1 or 4.
            thumbnailUrl = null;
            showBottomFlow = false;
            isFree = false;
            showFooterFlow = false;
            showPublishDate = false;
            inProgress = false;
            showFreeText = false;
            titleColor = 0;
            topPadding = 0.0f;
            rentRemainText = null;
            publishDate = null;
            titleWithBadge = null;
            likesCount = null;
            coinCount = null;
            coinDrawable = null;
            isUnlocked = false;
            progress = 0.0f;
            bottomPadding = 0.0f;
            hasAudio = false;
            backgroundColor = 0;
        }
        // Pushes every item-derived value to the views at once, whenever the item changed or
        // everything was invalidated.
        if ((j10 & 5) != 0) {
            ViewBindingAdapters.setVisible(this.episodeItemBottomFlow, showBottomFlow);
            ViewBindingAdapters.setVisible(this.episodeItemFooterFlow, showFooterFlow);
            ViewBindingAdapters.setVisible(this.episodeItemMiddleFlow, isFree);
            ViewBindingAdapters.setVisible(this.episodeItemTopFlow, isUnlocked);
            ViewBindingAdapters.setVisible(this.episodeItemView, hasAudio);
            this.coinIcon.setImageDrawable(coinDrawable);
            LayoutBindingAdapters.setPaddingBottom(this.rootLayout, bottomPadding);
            LayoutBindingAdapters.setPaddingTop(this.rootLayout, topPadding);
            ViewBindingAdapters.setBackgroundColor(this.rootLayout, backgroundColor);
            // Loads the thumbnail URL into the rounded, bordered image view. A null URL comes from
            // an item without an episode.
            ViewBindingAdapters.loadImage(this.thumbnailImage, thumbnailUrl, null,
                    VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0f);
            ViewBindingAdapters.setVisible(this.overlayTop, inProgress);
            ViewBindingAdapters.setVisible(this.overlayBottom, inProgress);
            // The bottom overlay's width follows the watch progress fraction, giving a progress
            // bar over the thumbnail.
            ViewBindingAdapters.setWidthRatio(this.overlayBottom, progress);
            TextBindingAdapters.setText(this.coinText, coinCount);
            TextBindingAdapters.setText(this.textPublishDate, publishDate);
            ViewBindingAdapters.setVisible(this.textPublishDate, showPublishDate);
            TextBindingAdapters.setText(this.textSoon, freeText);
            ViewBindingAdapters.setVisible(this.textSoon, showFreeText);
            TextBindingAdapters.setText(this.textLikes, likesCount);
            TextBindingAdapters.setText(this.textRentRemain, rentRemainText);
            TextBindingAdapters.setText(this.titleText, titleWithBadge);
            ViewBindingAdapters.setTextColor(this.titleText, titleColor);
        }
        // The click listener never changes, so it is attached only on a full invalidation, not on
        // every item change.
        if ((j10 & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable change is still waiting for executeBindings to clear the
            // flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // app.callback.ClickListener.ClickHandler
    public final void onClick(int i) {
        // The row has a single listener, so the id is not checked. Both the item and the view
        // model are read at tap time, not bind time.
        TitleListItem.EpisodeItem episodeItem = this.clickActions;
        TitleViewModel titleViewModel = this.viewModel;
        if (titleViewModel != null) {
            LiveData<ContentState.TitleState> liveData = titleViewModel.titleStateLiveData;
            if (liveData != null) {
                // Uses the title state current at the moment of the tap. If the view model, its
                // LiveData, the state or the item is null, the tap sends nothing.
                ContentState.TitleState value = liveData.getValue();
                if (value != null) {
                    Title title = value.title;
                    if (episodeItem != null) {
                        Season.Episode episode = episodeItem.episode;
                        TitleViewAction.EpisodeClicked action = new TitleViewAction.EpisodeClicked(title, episode);
                        titleViewModel.actions.send(action);
                    }
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, any pending bits with the full-invalidation bit, which
            // executeBindings treats as "update everything".
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i10) {
        // No observable fields or LiveData are bound here, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable id 25 carries the episode item (bit 1) and id 56 the view model (bit 2). Any
        // other id returns false, telling the caller the variable does not belong to this layout.
        if (25 == i) {
            this.clickActions = (TitleListItem.EpisodeItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            if (56 != i) {
                return false;
            }
            this.viewModel = (TitleViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    public EpisodeItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Collects 20 view slots from the inflated layout, using both view tags and VIEW_ID_MAP,
        // before handing them to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, VIEW_ID_MAP));
    }

    private EpisodeItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 4–15 hold the flows, icons and text views kept by the superclass; slots 0–3 are
        // taken as fields below.
        super(bindingComponent, view, (Flow) objArr[5], (Flow) objArr[11], (Flow) objArr[8], (Flow) objArr[14], (AppCompatImageView) objArr[10], (AppCompatImageView) objArr[12], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[4]);
        // Marks everything dirty until invalidateAll runs at the end.
        this.dirtyFlags = -1;
        // Clears the tag that mapBindings used to locate each view, so it no longer holds the
        // layout's binding marker.
        this.episodeItemBottomFlow.setTag(null);
        this.episodeItemFooterFlow.setTag(null);
        this.episodeItemMiddleFlow.setTag(null);
        this.episodeItemTopFlow.setTag(null);
        this.episodeItemView.setTag(null);
        this.coinIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        VellenorImageView vellenorImageView = (VellenorImageView) objArr[1];
        this.thumbnailImage = vellenorImageView;
        vellenorImageView.setTag(null);
        View view2 = (View) objArr[2];
        this.overlayTop = view2;
        view2.setTag(null);
        View view3 = (View) objArr[3];
        this.overlayBottom = view3;
        view3.setTag(null);
        this.coinText.setTag(null);
        this.textPublishDate.setTag(null);
        this.textSoon.setTag(null);
        this.textLikes.setTag(null);
        this.textRentRemain.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // One shared listener with id 1 routes root-layout taps to onClick.
        this.clickListener = new ClickListener(this, 1);
        // Must come last, after every field is set, because it schedules a full rebind that reads
        // those fields.
        invalidateAll();
    }
}
