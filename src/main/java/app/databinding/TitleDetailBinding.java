/*
 * Binds the header of a title detail screen: thumbnail, background colour, tab strings,
 * pick/like/read counts and creators. It also binds a description that swaps between a short and
 * an expanded view, the tag-talk link and the age-rating label. Its inputs are the presenter item,
 * the TitleViewModel and that view model's state LiveData. executeBindings snapshots and clears
 * the dirty bits, derives only the values whose inputs changed and writes them to the views.
 * Clicks on the description area, expand arrow and tag-talk area return through onClick and are
 * emitted as ScreenAction events on the view model.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.data.local.entity.Title;
import com.vellenor.data.remote.model.response.PostTagResponse;
import com.vellenor.ui.title.TitleViewModel;
import com.vellenor.widget.VellenorImageView;

import app.adapters.TextAdapters;
import app.callback.ClickListener;
import app.mapper.ContentState;
import app.mapper.ScreenAction;
import app.mapper.TitleListItem;

import app.extensions.TextFormatter;

import ui.binding.ViewBindingAdapters;

import java.util.List;

public final class TitleDetailBinding extends TitleBinding7 implements ClickListener.ClickHandler {

    /**
     * Dirty bits are 1 for the state LiveData, 2 for the presenter, 4 for the view model and 8 for
     * a full rebind. executeBindings also adds 16 or 32 to its local copy to choose the tag-talk
     * text.
     */
    public long mDirtyFlags = -1L;
    public final View mboundView1;
    public final VellenorImageView mboundView2;
    public final ClickListener mCallback7;
    public final ClickListener mCallback6;
    public final ClickListener mCallback5;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_thumbnail, 19);
        VIEW_IDS.put(R.id.iv_schedule, 20);
        VIEW_IDS.put(R.id.flow_schedule, 21);
        VIEW_IDS.put(R.id.container_creator_scroll_view, 22);
        VIEW_IDS.put(R.id.container_count, 23);
        VIEW_IDS.put(R.id.iv_pick, 24);
        VIEW_IDS.put(R.id.iv_views, 25);
        VIEW_IDS.put(R.id.iv_like, 26);
        VIEW_IDS.put(R.id.iv_zenrerex, 27);
        VIEW_IDS.put(R.id.barrier_tv_desc, 28);
        VIEW_IDS.put(R.id.flow_age_rating, 29);
        VIEW_IDS.put(R.id.barrier_desc, 30);
        VIEW_IDS.put(R.id.iv_zenrerex_arrow, 31);
    }

    public TitleDetailBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers 32 views: slots 0 to 18 come from binding tags and slots 19 to 31
        // from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, null, VIEW_IDS));
    }

    private TitleDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives seventeen views from fixed slots, so the order of these casts
        // must match its constructor parameters.
        super(bindingComponent, view, (LinearLayout) bindings[6], (ConstraintLayout) bindings[0],
                (View) bindings[18], (View) bindings[11], (AppCompatImageView) bindings[14],
                (RecyclerView) bindings[17], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[8]);
        Barrier barrierDesc = (Barrier) bindings[30];
        Barrier barrierTvDesc = (Barrier) bindings[28];
        Flow containerCount = (Flow) bindings[23];
        HorizontalScrollView creatorScrollView = (HorizontalScrollView) bindings[22];
        Flow flowAgeRating = (Flow) bindings[29];
        Flow flowSchedule = (Flow) bindings[21];
        AppCompatImageView likeIcon = (AppCompatImageView) bindings[26];
        AppCompatImageView pickIcon = (AppCompatImageView) bindings[24];
        AppCompatImageView scheduleIcon = (AppCompatImageView) bindings[20];
        AppCompatImageView zenreRexIcon = (AppCompatImageView) bindings[27];
        AppCompatImageView zenreRexArrow = (AppCompatImageView) bindings[31];
        CardView thumbnailCard = (CardView) bindings[19];
        AppCompatImageView viewsIcon = (AppCompatImageView) bindings[25];
        linearLayout.setTag(null);
        rootLayout.setTag(null);
        zenreRexArea.setTag(null);
        descriptionArea.setTag(null);
        expandArrow.setTag(null);
        View view2 = (View) bindings[1];
        this.mboundView1 = view2;
        view2.setTag(null);
        VellenorImageView vellenorImageView = (VellenorImageView) bindings[2];
        this.mboundView2 = vellenorImageView;
        vellenorImageView.setTag(null);
        recyclerView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        countText.setTag(null);
        dateText.setTag(null);
        followText.setTag(null);
        actionText.setTag(null);
        tagText.setTag(null);
        nameText.setTag(null);
        descText.setTag(null);
        statusText.setTag(null);
        footerText.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the library retrieve it from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // Callback ids are 1 for the description area (mCallback6), 2 for the expand arrow
        // (mCallback7) and 3 for the tag-talk area (mCallback5); onClick branches on these ids.
        this.mCallback7 = new ClickListener(this, 2);
        this.mCallback5 = new ClickListener(this, 3);
        this.mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 25 stores the presenter item and marks bit 2, and id 56 stores the view model and
        // marks bit 4. Any other id is rejected with false.
        if (25 == i) {
            presenter = (TitleListItem.InfoItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            viewModel = (TitleViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onClick(int i) {
        // Ids 1 and 2 both emit InfoToggled, so the description area and the arrow toggle the same
        // expanded state.
        if (i == 1) {
            TitleViewModel titleViewModel = viewModel;
            if (titleViewModel != null) {
                titleViewModel.events.emit(new ScreenAction.InfoToggled());
            }
        } else if (i != 2) {
            // Id 3 needs the view model, the presenter and its post tag. If any of them is null
            // the click is dropped; otherwise the tag name becomes a search query.
            if (i == 3) {
                TitleListItem.InfoItem infoItem = presenter;
                TitleViewModel titleViewModel2 = viewModel;
                if (titleViewModel2 != null && infoItem != null) {
                    PostTagResponse postTag = infoItem.postTag;
                    if (postTag != null) {
                        String name = postTag.getName();
                        titleViewModel2.events.emit(new ScreenAction.SearchQueryChanged(name));
                    }
                }
            }
        } else {
            TitleViewModel titleViewModel3 = viewModel;
            if (titleViewModel3 != null) {
                titleViewModel3.events.emit(new ScreenAction.InfoToggled());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleListItem.InfoItem infoItem = presenter;
        TitleViewModel titleViewModel = viewModel;
        PostTagResponse postTag;
        String pickCount;
        boolean expanded;
        int bgColor;
        String likesCount;
        String readCount;
        boolean noPosts;
        List creators;
        String description;
        boolean collapsed;
        String line2;
        String thumbnailImageUrl;
        String name;
        String line1;
        boolean hasLine1;
        // Mask 14 means the presenter, the view model or a full rebind changed. Mask 10 narrows
        // this to the presenter or a full rebind, the only cases that read presenter fields.
        if ((j & 14) != 0) {
            long j2 = j & 10;
            if (j2 != 0) {
                if (infoItem != null) {
                    postTag = infoItem.postTag;
                    pickCount = TextFormatter.formatCompact(infoItem.title.getPickCount());
                    expanded = infoItem.getExpand();
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse, which ends this rebind.
                    bgColor = Color.parseColor(infoItem.title.getBgColor());
                    likesCount = TextFormatter.formatCompact(infoItem.title.getLikesCount());
                    readCount = TextFormatter.formatCompact(infoItem.title.getReadCount());
                } else {
                    likesCount = null;
                    readCount = null;
                    postTag = null;
                    pickCount = null;
                    expanded = false;
                    bgColor = 0;
                }
                // A missing post tag counts as zero posts. For example, postCount 0 gives noPosts
                // true and bit 32, while postCount 12 sets bit 16 so the count text is built
                // below.
                int postCount = postTag != null ? postTag.getPostCount() : 0;
                // collapsed is the inverse of expanded and decides which of the two description
                // views is shown.
                collapsed = !expanded;
                noPosts = postCount == 0;
                if (j2 != 0) {
                    // Marks which tag talk text is needed: write prompt (32) or post count (16).
                    if (noPosts) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
            } else {
                // Only the view model changed here, so presenter-derived values keep their
                // defaults. They are not written to views, because mask 10 is clear.
                likesCount = null;
                readCount = null;
                postTag = null;
                pickCount = null;
                expanded = false;
                bgColor = 0;
                noPosts = false;
                collapsed = false;
            }
            Title title;
            if (infoItem != null) {
                title = infoItem.title;
            } else {
                title = null;
            }
            // Creators are needed whenever the view model changes as well, because setCreators
            // also receives the view model.
            creators = title != null ? title.getCreators() : null;
            if ((j & 10) != 0) {
                Title.TabString tabString;
                if (title != null) {
                    tabString = title.getTabString();
                    thumbnailImageUrl = title.getThumbnailImageUrl();
                    name = title.getName();
                    description = title.getDescription();
                } else {
                    description = null;
                    tabString = null;
                    thumbnailImageUrl = null;
                    name = null;
                }
                if (tabString != null) {
                    line1 = tabString.getLine1();
                    line2 = tabString.getLine2();
                } else {
                    line2 = null;
                    line1 = null;
                }
                // hasLine1 is false only when line1 is an empty string; a null line1 still leaves
                // nameText visible.
                hasLine1 = !(line1 != null ? line1.isEmpty() : false);
            } else {
                description = null;
                thumbnailImageUrl = null;
                line2 = null;
                name = null;
                line1 = null;
                hasLine1 = false;
            }
        } else {
            description = null;
            likesCount = null;
            readCount = null;
            postTag = null;
            pickCount = null;
            creators = null;
            thumbnailImageUrl = null;
            line2 = null;
            name = null;
            line1 = null;
            expanded = false;
            bgColor = 0;
            noPosts = false;
            collapsed = false;
            hasLine1 = false;
        }
        String label;
        // Because 13 lies within 15, this branch runs when the state LiveData, the view model or a
        // full rebind changed.
        if ((j & 15) != 0 && (j & 13) != 0) {
            androidx.lifecycle.LiveData<ContentState.TitleState> state;
            if (titleViewModel != null) {
                state = titleViewModel.state;
            } else {
                state = null;
            }
            // Registers the view model's state LiveData as local field 0, so its later value
            // changes reach onFieldChange and set bit 1.
            updateLiveDataRegistration(0, state);
            ContentState.TitleState titleLoaded;
            // Each step from state value to loaded title, age rating and label tolerates null, and
            // any null ends in a null label.
            if (state != null) {
                titleLoaded = state.getValue();
            } else {
                titleLoaded = null;
            }
            Title loadedTitle;
            if (titleLoaded != null) {
                loadedTitle = titleLoaded.title;
            } else {
                loadedTitle = null;
            }
            Title.AgeRating ageRating;
            if (loadedTitle != null) {
                ageRating = loadedTitle.getAgeRating();
            } else {
                ageRating = null;
            }
            if (ageRating != null) {
                label = ageRating.getLabel();
            } else {
                label = null;
            }
        } else {
            label = null;
        }
        String zenreRexText;
        // Bit 16 is set above only when the tag has posts, and its count string is formatted into
        // the count resource.
        if ((16 & j) != 0) {
            String postCountString = postTag != null ? postTag.postCountString() : null;
            zenreRexText = descText.getResources().getString(R.string.zenrerex_search_zenrerex_count_desc, postCountString);
        } else {
            zenreRexText = null;
        }
        long j3 = 10 & j;
        // On presenter or full rebinds, the write prompt replaces the count text when there are no
        // posts. On other rebinds the text is null and is not written.
        if (j3 != 0) {
            if (noPosts) {
                zenreRexText = descText.getResources().getString(R.string.go_to_write_zenrerex);
            }
        } else {
            zenreRexText = null;
        }
        if ((j & 14) != 0) {
            ViewBindingAdapters.setCreators(linearLayout, creators, titleViewModel);
        }
        // The three callbacks are fixed objects, so their listeners are attached only on a full
        // rebind.
        if ((j & 8) != 0) {
            zenreRexArea.setOnClickListener(this.mCallback5);
            descriptionArea.setOnClickListener(this.mCallback6);
            expandArrow.setOnClickListener(this.mCallback7);
        }
        if (j3 != 0) {
            expandArrow.setSelected(expanded);
            ViewBindingAdapters.setBackgroundColor(this.mboundView1, bgColor);
            ViewBindingAdapters.loadImage(this.mboundView2, thumbnailImageUrl, VellenorImageView.ImageType.ANIMATION_AUTO, null, null, 0.0F);
            // The recycler, titleText and subtitleText appear only in the expanded state.
            ViewBindingAdapters.setVisible(this.recyclerView, expanded);
            ViewBindingAdapters.setVisible(this.titleText, expanded);
            ViewBindingAdapters.setVisible(this.subtitleText, expanded);
            // The description is written to two views: countText shows while expanded and dateText
            // while collapsed, so toggling swaps between them.
            TextAdapters.setText(this.countText, description);
            ViewBindingAdapters.setVisible(this.countText, expanded);
            TextAdapters.setText(this.dateText, description);
            ViewBindingAdapters.setVisible(this.dateText, collapsed);
            TextAdapters.setText(this.followText, likesCount);
            TextAdapters.setText(this.actionText, pickCount);
            TextAdapters.setText(this.tagText, line2);
            // tagText and nameText take the parsed background colour as their text colour.
            ViewBindingAdapters.setTextColor(this.tagText, bgColor);
            TextAdapters.setText(this.nameText, line1);
            ViewBindingAdapters.setTextColor(this.nameText, bgColor);
            ViewBindingAdapters.setVisible(this.nameText, hasLine1);
            TextAdapters.setText(this.descText, zenreRexText);
            TextAdapters.setText(this.statusText, name);
            TextAdapters.setText(this.footerText, readCount);
        }
        // titleText holds the age-rating label and is rewritten when the state, the view model or
        // a full rebind changes.
        if ((j & 13) != 0) {
            TextAdapters.setText(this.titleText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means a rebind is pending, including one left by an unprocessed LiveData
        // change.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of masks 14, 10, 13 and 8, so this forces every derived value to be
            // recomputed and the listeners to be attached.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Only local field 0, the state LiveData, is observed; other ids report no change.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.LiveData state = (androidx.lifecycle.LiveData) obj;
        // Field id 0 marks bit 1, and returning true makes the library schedule a rebind. Any
        // other field id is ignored.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }
}
