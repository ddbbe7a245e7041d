/*
 * Binds one title row from a TitleListAction.TitleItems value. executeBindings derives the
 * thumbnail URL, the new-badge visibility, the creator name, the like and read counts, the
 * description, the title text and the episode text, then sets them on the row's views. Whether the
 * item is closed decides between a badge-decorated name with the latest episode's short name and a
 * plain name with an episode-count string. Nothing is observed, so only setVariable and
 * invalidateAll schedule a pass. A tap on the root layout reaches _internalCallbackOnClick, which
 * launches OpenTitle in the view model's scope.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.TitleList;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import com.vellenor.widget.VellenorImageView;

import java.util.List;

import app.titlelist.flow.TitleListAction;
import titlelist.OpenTitle;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;

public final class TitleListTitleBinding6 extends TitleListTitleBinding5 implements ClickListener.ClickHandler {

    /**
     * Maps the ids of four views that have no binding expressions to slots 9 to 12 of the 13 slots
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: title data, bit 1: view model, bit 2: full rebind
    public long dirtyFlags = -1;
    /**
     * Slots 0 and 2 are kept in this class, because the parent constructor does not take them.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView newBadgeImage;
    /**
     * Source id 1 is the only click id, so _internalCallbackOnClick does not check the id it
     * receives.
     */
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.flow_information, 9);
        sViewsWithIds.put(R.id.flow_sub_information, 10);
        sViewsWithIds.put(R.id.iv_views, 11);
        sViewsWithIds.put(R.id.iv_like, 12);
    }

    public TitleListTitleBinding6(DataBindingComponent bindingComponent, View root) {
        // The layout has no includes, hence the null include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TitleListTitleBinding6(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (VellenorImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.thumbnailView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newBadgeImage = (AppCompatImageView) bindings[2];
        this.newBadgeImage.setTag(null);
        this.subtitleView.setTag(null);
        this.likeCountView.setTag(null);
        this.episodeView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.viewCountView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit, once the click listener exists.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which is inside the 0x5 mask, so the next pass recomputes every
                // view and reattaches the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 25 sets the title data with bit 0x1, and id 56 sets the view model with bit 0x2. Any
        // other id returns false without changes. Bit 0x2 is in no mask of executeBindings,
        // because the view model is read only when a click arrives.
        if (25 == variableId) {
            this.mTitleData = (TitleListAction.TitleItems) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            if (56 != variableId) {
                return false;
            }
            this.mViewModel = (TitleListTitleViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setVariable call during this
            // pass schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleListAction.TitleItems titleData = mTitleData;
        CharSequence titleText = null;
        boolean titleDataClosed;
        TitleList titleDataTitle;
        String titleDataTitleGetListThumbnailImageUrl;
        String titleDataTitleEpisodeShortName;
        boolean titleDataTitleEpisodeShortNameEmpty;
        List<Badge> titleDataTitleBadges;
        String titleDataTitleFormattedLikeCount;
        String titleDataTitleGetShortDescription;
        String titleDataTitleFormattedReadCount;
        String titleDataTitleCreatorGetName;
        boolean titleDataTitleBadgesStickerTitleNew;

        // 0x5 means new title data or a full rebind. With only a new view model, every derived
        // value stays at its default and no view setter runs.
        if ((dirtyFlags & 0x5L) != 0) {
                if (titleData != null) {
                    titleDataClosed = titleData.isClosed();
                    titleDataTitle = titleData.getTitle();
                }
                else {
                    // A null item is treated as an open item without a title.
                    titleDataTitle = null;
                    titleDataClosed = false;
                }

            // The closed flag picks which derived strings are built below. A closed item sets 0x40
            // for the episode count and 0x100 for the plain name. An open item sets 0x20, and 0x80
            // for the badged name. These bits exist only in this local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(titleDataClosed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                TitleList.LatestEpisode titleDataTitleLatestEpisode;
                TitleList.Creator titleDataTitleCreator;
                if (titleDataTitle != null) {
                    titleDataTitleLatestEpisode = titleDataTitle.getLatestEpisode();
                    titleDataTitleBadges = titleDataTitle.getBadges();
                    titleDataTitleFormattedLikeCount = titleDataTitle.formattedLikeCount();
                    titleDataTitleGetShortDescription = titleDataTitle.getShortDescription();
                    titleDataTitleGetListThumbnailImageUrl = titleDataTitle.getListThumbnailImageUrl();
                    titleDataTitleFormattedReadCount = titleDataTitle.formattedReadCount();
                    titleDataTitleCreator = titleDataTitle.getCreator();
                }
                else {
                    titleDataTitleLatestEpisode = null;
                    titleDataTitleBadges = null;
                    titleDataTitleFormattedLikeCount = null;
                    titleDataTitleGetShortDescription = null;
                    titleDataTitleGetListThumbnailImageUrl = null;
                    titleDataTitleFormattedReadCount = null;
                    titleDataTitleCreator = null;
                }

                if (titleDataTitleLatestEpisode != null) {
                    titleDataTitleEpisodeShortName = titleDataTitleLatestEpisode.getShortName();
                }
                else {
                    titleDataTitleEpisodeShortName = null;
                }
                // The result drives the visibility of the new-badge image.
                titleDataTitleBadgesStickerTitleNew = Badge.Visibility.stickerTitleNew(titleDataTitleBadges);
                titleDataTitleCreatorGetName = titleDataTitleCreator != null ? titleDataTitleCreator.getName() : null;

                // A null short name counts as not empty. The episode view then stays visible with
                // null text rather than being hidden.
                if (titleDataTitleEpisodeShortName != null) {
                    titleDataTitleEpisodeShortNameEmpty = titleDataTitleEpisodeShortName.isEmpty();
                }
                else {
                    titleDataTitleEpisodeShortNameEmpty = false;
                }
            // Sets 0x10 for an empty short name and 0x8 otherwise. Only 0x10 is read, to compute
            // titleDataNotClosed.
            if((dirtyFlags & 0x5L) != 0) {
                if(titleDataTitleEpisodeShortNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            titleDataTitle = null;
            titleDataTitleBadges = null;
            titleDataTitleFormattedLikeCount = null;
            titleDataTitleEpisodeShortName = null;
            titleDataTitleGetListThumbnailImageUrl = null;
            titleDataTitleGetShortDescription = null;
            titleDataTitleFormattedReadCount = null;
            titleDataTitleCreatorGetName = null;
            titleDataClosed = false;
            titleDataTitleEpisodeShortNameEmpty = false;
            titleDataTitleBadgesStickerTitleNew = false;
        }

        String titleDataTitleEpisodeCountFormat;
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: a closed title with 12 episodes puts 12 into
            // closed_title_list_episode_count_format. A null title puts 0.
            long titleDataTitleEpisodeCount = titleDataTitle != null ? titleDataTitle.getEpisodeCount() : 0L;
            Resources resources = episodeView.getResources();
            titleDataTitleEpisodeCountFormat = resources.getString(R.string.closed_title_list_episode_count_format,
                    titleDataTitleEpisodeCount);
        }
        else {
            titleDataTitleEpisodeCountFormat = null;
        }
        CharSequence titleDataTitleGetName;
        CharSequence titleDataTitleTextWithBadge;
        // 0x180 is set in either closed state, so the name is read whenever the data changed. The
        // badge text is built only for an open item, which has 0x80 set.
        if ((dirtyFlags & 0x180L) != 0) {
            if (titleDataTitle != null) {
                titleDataTitleGetName = titleDataTitle.getName();
            }
            else {
                titleDataTitleGetName = null;
            }
            titleDataTitleTextWithBadge = (dirtyFlags & 0x80L) != 0
                    ? Badge.textWithBadge(titleDataTitleGetName, titleDataTitleBadges) : null;
        }
        else {
            titleDataTitleGetName = null;
            titleDataTitleTextWithBadge = null;
        }
        // Only evaluated when the short name is empty
        boolean titleDataNotClosed = (dirtyFlags & 0x10L) != 0 ? !titleDataClosed : false;
        boolean episodeVisible;
        String episodeText;
        if ((dirtyFlags & 0x5L) != 0) {
            // Hidden only for an open item with an empty short name, where !(true) gives false.
            // For a closed item with an empty short name, titleDataNotClosed is false, so the view
            // stays visible and shows the count string.
            episodeVisible = !(titleDataTitleEpisodeShortNameEmpty ? titleDataNotClosed : false);
            // Open items show the name with badges and closed ones the plain name. Likewise, the
            // episode view shows the count string when closed and the short name when open.
            titleText = !titleDataClosed ? titleDataTitleTextWithBadge : titleDataTitleGetName;
            episodeText = titleDataClosed ? titleDataTitleEpisodeCountFormat : titleDataTitleEpisodeShortName;
        }
        else {
            episodeText = null;
            episodeVisible = false;
        }
        // All row views are set together whenever the data changes, so a null title leaves every
        // text empty.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.loadImage(this.thumbnailView, titleDataTitleGetListThumbnailImageUrl, null,
                    VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0f);
            ViewBindingAdapters.setVisible(this.newBadgeImage, titleDataTitleBadgesStickerTitleNew);
            this.subtitleView.setText(titleDataTitleCreatorGetName);
            this.likeCountView.setText(titleDataTitleFormattedLikeCount);
            this.episodeView.setText(episodeText);
            ViewBindingAdapters.setVisible(this.episodeView, episodeVisible);
            this.descriptionView.setText(titleDataTitleGetShortDescription);
            this.titleView.setText(titleText);
            this.viewCountView.setText(titleDataTitleFormattedReadCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full rebinds. The handler reads mTitleData and mViewModel at click
            // time, so later setVariable calls need no reattachment.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        TitleListAction.TitleItems titleData = mTitleData;
        TitleListTitleViewModel viewModel = mViewModel;
        // A tap before both variables are set does nothing. Otherwise OpenTitle gets the view
        // model and the item's current title and runs through launchInViewModelScope.
        if (viewModel != null && titleData != null) {
            TitleList titleDataTitle = titleData.getTitle();
            viewModel.launchInViewModelScope(new OpenTitle(viewModel, titleDataTitle));
        }
    }
}
