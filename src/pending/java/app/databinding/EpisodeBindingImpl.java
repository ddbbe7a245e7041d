/*
 * Keeps the episode viewer screen and its two included layouts in step with an EpisodeViewModel,
 * and sends taps and comment text back to it. Changes to the view model variable, or to any
 * LiveData it exposes, set bits in mDirtyFlags and ask for a rebind. executeBindings then reads
 * and clears those bits under a lock, recomputes only the values whose bits are set, and pushes
 * them into views and included bindings. Click and text callbacks are created once in the
 * constructor with integer ids; onClick and onCommentTextChanged route each id to a view model
 * method. The callbacks read the view model when the event fires, so they work only after
 * setVariable has stored one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.R;
import com.vellenor.data.local.entity.Episode;
import com.vellenor.data.local.entity.LikeEpisode;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.recycler.ZoomRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

import java.util.List;

import app.adapters.TextBindingAdapters;
import app.callback.ClickListener;
import app.callback.TextChangeListener;
import app.comment.viewmodel.CommentState;
import app.core.DimenUtil;
import app.cutcomment.CutCommentState;
import app.episode.DetailSectionItem;
import app.episode.ViewerState;
import app.extensions.TextFormatter;
import app.imagedownload.DrawableResolver;
import app.resources.ScreenUtils;
import app.toolbar.ToolbarItem;
import app.widget.ResizeAnimation;
import kotlin.text.StringsKt;
import ui.binding.ViewBindingAdapters;

/**
 * One ViewDataBinding that is also the handler for every ClickListener and TextChangeListener it
 * creates, so each event comes back here tagged with the id given at construction.
 */
public final class EpisodeBindingImpl extends EpisodeBinding implements ClickListener.ClickHandler, TextChangeListener.Listener {

    /**
     * Names the two included layouts, their slots in the view array and their layout resources, so
     * mapBindings can build their child bindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots in the view array, so the
     * constructor can still cast them out of objArr.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Held here rather than in the parent class; it is read from slot 11 and only its visibility
     * is bound, following the bottom bar state.
     */
    public final View dividerView;

    /**
     * Each callback field below carries the id that onClick switches on: close 1, back 2, menu 3,
     * scrollToTop 4, retry 5, nextEpisode 6, like 7, previousEpisode 8, comment 9, commentButton
     * 10, share 11, and the text callback 12.
     */
    @Nullable
    public final ClickListener commentClickCallback;
    @Nullable
    public final TextChangeListener commentTextCallback;
    @Nullable
    public final ClickListener backClickCallback;
    @Nullable
    public final ClickListener closeClickCallback;
    @Nullable
    public final ClickListener likeClickCallback;
    @Nullable
    public final ClickListener commentButtonClickCallback;
    @Nullable
    public final ClickListener previousEpisodeClickCallback;
    @Nullable
    public final ClickListener shareClickCallback;
    @Nullable
    public final ClickListener retryClickCallback;
    @Nullable
    public final ClickListener nextEpisodeClickCallback;
    @Nullable
    public final ClickListener menuClickCallback;
    @Nullable
    public final ClickListener scrollToTopClickCallback;
    /**
     * Bit i for i in 0..17 means the LiveData or child binding registered under local id i
     * changed; bit 18 means the view model variable was replaced; bit 19 means a full rebind.
     * Guarded by synchronized (this) wherever it is written.
     */
    public long mDirtyFlags;

    static {
        // The array has 24 slots: 0 to 15 for tagged views, 16 and 17 for the included bindings,
        // and 18 to 23 for the views mapped by id below.
        sIncludes = new IncludedLayouts(24);
        // Both layouts are included under the root, slot 0; the bottom layout lands in slot 16 and
        // the toolbar in 17, matching the casts in the private constructor.
        sIncludes.setIncludes(0, new String[]{"layout_common_bottom", "layout_toolbar"}, new int[]{16, 17}, new int[]{R.layout.layout_common_bottom, R.layout.layout_toolbar});
        // Slots 18 to 23 follow on from the last include slot; each slot here must match the cast
        // applied to that index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_episode, 18);
        sViewsWithIds.put(R.id.iv_cuttoon_guide, 19);
        sViewsWithIds.put(R.id.container_bgm_btn, 20);
        sViewsWithIds.put(R.id.container_auto_scroll, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.compose_view, 23);
    }

    public EpisodeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills a 24-element array indexed by the
        // slot numbers set up in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private EpisodeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast must match the view type placed in that slot; a mismatch throws
        // ClassCastException when the binding is built. Slots 11 is not passed to the parent and
        // is kept by this class.
        super(dataBindingComponent, view, (AppCompatImageView) objArr[6], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[2], (ComposeView) objArr[23], (ConstraintLayout) objArr[21], (ConstraintLayout) objArr[20], (LayoutCommonBottomBinding) objArr[16], (ConstraintLayout) objArr[0], (View) objArr[9], (AppCompatEditText) objArr[14], (Guideline) objArr[22], (AppCompatImageView) objArr[10], (AppCompatImageView) objArr[19], (AppCompatImageView) objArr[13], (LottieAnimationView) objArr[8], (VellenorImageView) objArr[7], (ConstraintLayout) objArr[12], (ToolbarBinding) objArr[17], (ZoomRecyclerView) objArr[18], (VellenorScrollbar) objArr[1], (AppCompatTextView) objArr[15]);
        // Marks everything dirty at once, though invalidateAll at the end of the constructor
        // replaces this value with the full-rebind bit alone.
        this.mDirtyFlags = -1;
        // Clearing each tag removes the marker that mapBindings used to find the view, so it no
        // longer carries binding data.
        this.backImage.setTag(null);
        this.nextImage.setTag(null);
        this.prevImage.setTag(null);
        this.zoomInImage.setTag(null);
        this.zoomOutImage.setTag(null);
        // Registers the included bottom binding as a child so its changes reach this binding,
        // which then tracks it under local id 2.
        setContainedBinding(this.bottomSheetBinding);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.commentInput.setTag(null);
        this.shareImage.setTag(null);
        this.bookmarkImage.setTag(null);
        this.loadingAnimation.setTag(null);
        this.pageImage.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        // Slot 11 is not part of the parent's constructor arguments, so it is cast and kept in
        // this class's own field.
        View view2 = (View) objArr[11];
        this.dividerView = view2;
        view2.setTag(null);
        this.scrollbar.setTag(null);
        this.titleText.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(view);
        // The id passed to each listener is the only link to onClick, so changing a number here
        // changes which view model method a tap calls.
        this.commentClickCallback = new ClickListener(this, 9);
        this.commentTextCallback = new TextChangeListener(this, 12);
        this.backClickCallback = new ClickListener(this, 2);
        this.closeClickCallback = new ClickListener(this, 1);
        this.likeClickCallback = new ClickListener(this, 7);
        this.commentButtonClickCallback = new ClickListener(this, 10);
        this.previousEpisodeClickCallback = new ClickListener(this, 8);
        this.shareClickCallback = new ClickListener(this, 11);
        this.retryClickCallback = new ClickListener(this, 5);
        this.nextEpisodeClickCallback = new ClickListener(this, 6);
        this.menuClickCallback = new ClickListener(this, 3);
        this.scrollToTopClickCallback = new ClickListener(this, 4);
        // Sets the full-rebind bit, resets both children and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // 56 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the variable was not taken.
        if (56 != i) {
            return false;
        }
        // The cast throws if the object is not an EpisodeViewModel; null is accepted and makes
        // every bound value fall back to its default.
        this.viewModel = (EpisodeViewModel) obj;
        synchronized (this) {
            // 262144 is bit 18, which appears in every per-value mask, so a new view model forces
            // every LiveData to be read again and re-registered.
            this.mDirtyFlags |= 262144;
        }
        // Tells observers of this binding that variable 56 changed, then schedules the pass that
        // reads the new view model.
        notifyPropertyChanged(56);
        requestRebind();
        return true;
    }

    @Override
    public final void onCommentTextChanged(CharSequence charSequence) {
        // Reads the view model each time text changes, so it follows whatever setVariable stored
        // last.
        EpisodeViewModel episodeViewModel = this.viewModel;
        // Null text and a missing view model are both dropped without calling anything.
        if ((episodeViewModel != null) && charSequence != null) {
            charSequence.toString();
            episodeViewModel.onTextChanged(charSequence.toString());
        }
    }

    @Override
    public final void onClick(int id) {
        // Each id is read against the current view model at the moment of the click; no case
        // throws when the view model is null, and an id outside 1 to 11 does nothing.
        switch (id) {
            // Id 1 is closeClickCallback, set as the bottom layout's back listener.
            case 1: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onCutCommentClicked();
                    return;
                }
                return;
            }
            // Id 2 is backClickCallback, set as the bottom layout's privacy listener.
            case 2: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onBackButtonClicked();
                    return;
                }
                return;
            }
            // Id 3 is menuClickCallback, set as the bottom layout's withdraw listener.
            case 3: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onScrollToTopButtonClicked();
                    return;
                }
                return;
            }
            // Id 4 is scrollToTopClickCallback, set as the bottom layout's logout listener.
            case 4: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onAutoScrollConfirmClicked();
                    return;
                }
                return;
            }
            // Id 5 is retryClickCallback, set as the bottom layout's item listener.
            case 5: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onCommentClicked();
                    return;
                }
                return;
            }
            // Id 6 is nextEpisodeClickCallback, attached to zoomInImage.
            case 6: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onAutoScrollSpeedButtonClicked();
                    return;
                }
                return;
            }
            // Ids 7, 8 and 9 differ only in the speed passed: prevImage through id 7 selects 1,
            // nextImage through id 8 selects 2, and backImage through id 9 selects 3.
            case 7: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onAutoScrollSpeedSelected(1);
                    return;
                }
                return;
            }
            case 8: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onAutoScrollSpeedSelected(2);
                    return;
                }
                return;
            }
            case 9: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onAutoScrollSpeedSelected(3);
                    return;
                }
                return;
            }
            // Id 10 is commentButtonClickCallback, attached to shareImage.
            case 10: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onCutCommentRegisterClicked();
                    return;
                }
                return;
            }
            // Id 11 is shareClickCallback, attached to rootLayout.
            case 11: {
                EpisodeViewModel episodeViewModel = this.viewModel;
                if ((episodeViewModel != null)) {
                    episodeViewModel.onShareButtonClicked();
                    return;
                }
                return;
            }
            default:
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a change reported during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every block below works from the same view model even if setVariable runs
        // during the pass.
        EpisodeViewModel episodeViewModel = this.viewModel;
        float bottomMargin;
        float topMargin;
        // Screen insets are read only on a full rebind; a view model change alone keeps the
        // margins already applied.
        if ((dirtyFlags & 0x80000L) != 0L) {
            float actionBarHeight = ScreenUtils.getActionBarHeight();
            float statusBarHeight = ScreenUtils.getStatusBarHeight();
            float navigationBarHeight = ScreenUtils.getNavigationBarHeight();
            // Keeps the scrollbar clear of the navigation bar plus a fixed 74 dp band.
            bottomMargin = DimenUtil.dp2px(74.0F) + navigationBarHeight;
            // Example: if dp2px(8) returned 24, the status bar were 72 and the action bar 168, the
            // top margin would be 264 px.
            topMargin = DimenUtil.dp2px(8.0F) + (statusBarHeight + actionBarHeight);
        } else {
            bottomMargin = 0.0F;
            topMargin = 0.0F;
        }
        String likeCount;
        boolean animate;
        boolean bottomBarVisible;
        float registerButtonMargin;
        String cutCommentCount;
        boolean hasNext;
        boolean speedButtonsVisible;
        int position;
        boolean registerEnabled;
        boolean autoScrollSelected;
        float registerAlpha;
        ToolbarItem toolbarItem;
        boolean commentButtonVisible;
        int itemCount;
        boolean hasPrevious;
        boolean vertical;
        String commentCount;
        boolean cutCommentMode;
        boolean like;
        String animation;
        String imageAssetsFolder;
        // 0xffbfb covers bits 0 to 19 except 2 and 10, the child binding bits; a change only
        // inside an included binding skips all value work and goes straight to its
        // executePendingBindings call at the end.
        if ((dirtyFlags & 0xffbfbL) != 0L) {
            // Every block mask is 0xc0000 (bits 18 and 19) plus the bit of the LiveData it reads;
            // here bits 0 and 7 bring in animationEnabled and bottomBarState together because the
            // divider margin needs both.
            if ((dirtyFlags & 0xc0081L) != 0L) {
                LiveData<Boolean> animationEnabled;
                LiveData<ViewerState.BottomBarState> bottomBarStateData;
                if (episodeViewModel != null) {
                    animationEnabled = episodeViewModel.getAnimationEnabled();
                    bottomBarStateData = episodeViewModel.getBottomBarState();
                } else {
                    bottomBarStateData = null;
                    animationEnabled = null;
                }
                // Registration binds each LiveData to a local id; that id comes back as the first
                // argument of onFieldChange when the value changes, and registering null drops the
                // earlier observer.
                updateLiveDataRegistration(0, animationEnabled);
                updateLiveDataRegistration(7, bottomBarStateData);
                Boolean animationEnabledValue = animationEnabled != null ? animationEnabled.getValue() : null;
                ViewerState.BottomBarState bottomBarState;
                if (bottomBarStateData != null) {
                    bottomBarState = bottomBarStateData.getValue();
                } else {
                    bottomBarState = null;
                }
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet means
                // no animation.
                animate = ViewDataBinding.safeUnbox(animationEnabledValue);
                if (bottomBarState != null) {
                    // A missing state reads as hidden, which moves the divider to the hidden-bar
                    // margin.
                    bottomBarVisible = bottomBarState.isVisible();
                } else {
                    bottomBarVisible = false;
                }
            } else {
                animate = false;
                bottomBarVisible = false;
            }
            // Bit 1 is the episode state; like count, direction and the previous and next flags
            // all come from this one value.
            if ((dirtyFlags & 0xc0002L) != 0L) {
                LiveData<ViewerState.EpisodeState> episodeStateData;
                if (episodeViewModel != null) {
                    episodeStateData = episodeViewModel.getEpisodeState();
                } else {
                    episodeStateData = null;
                }
                updateLiveDataRegistration(1, episodeStateData);
                ViewerState.EpisodeState episodeState;
                if (episodeStateData != null) {
                    episodeState = episodeStateData.getValue();
                } else {
                    episodeState = null;
                }
                Episode episode;
                if (episodeState != null) {
                    // Reads the episode from the state object here and again on the next line.
                    likeCount = TextFormatter.formatLikeCount(episodeState.getEpisode().getLikesCount());
                    episode = episodeState.getEpisode();
                } else {
                    episode = null;
                    likeCount = null;
                }
                long previousEpisodeId;
                long nextEpisodeId;
                // With no episode the ids stay 0, which the next lines read as having no
                // neighbour.
                if (episode != null) {
                    vertical = episode.isVertical();
                    previousEpisodeId = episode.getPreviousEpisodeId();
                    nextEpisodeId = episode.getNextEpisodeId();
                } else {
                    previousEpisodeId = 0L;
                    nextEpisodeId = 0L;
                    vertical = false;
                }
                // Zero marks a missing neighbour: previousEpisodeId 0 gives hasPrevious false,
                // while any other value, such as 41, gives true.
                hasPrevious = previousEpisodeId != 0L;
                if (nextEpisodeId != 0L) {
                    hasNext = true;
                } else {
                    hasNext = false;
                }
            } else {
                hasPrevious = false;
                likeCount = null;
                vertical = false;
                hasNext = false;
            }
            // Bit 3 is the loading animation state; both the animation and the assets folder stay
            // null when it is missing.
            if ((dirtyFlags & 0xc0008L) != 0L) {
                LiveData<ViewerState.LoadingAnimationState> loadingAnimationData;
                if (episodeViewModel != null) {
                    loadingAnimationData = episodeViewModel.getLoadingAnimationState();
                } else {
                    loadingAnimationData = null;
                }
                updateLiveDataRegistration(3, loadingAnimationData);
                ViewerState.LoadingAnimationState loadingAnimationState;
                if (loadingAnimationData != null) {
                    loadingAnimationState = loadingAnimationData.getValue();
                } else {
                    loadingAnimationState = null;
                }
                if (loadingAnimationState != null) {
                    imageAssetsFolder = loadingAnimationState.getImageAssetsFolder();
                    animation = loadingAnimationState.getAnimation();
                } else {
                    animation = null;
                    imageAssetsFolder = null;
                }
            } else {
                animation = null;
                imageAssetsFolder = null;
            }
            // Bit 4 is the speed state; expanded shows the three speed buttons.
            if ((dirtyFlags & 0xc0010L) != 0L) {
                LiveData<ViewerState.AutoScrollSpeedState> speedStateData;
                if (episodeViewModel != null) {
                    speedStateData = episodeViewModel.getAutoScrollSpeedState();
                } else {
                    speedStateData = null;
                }
                updateLiveDataRegistration(4, speedStateData);
                ViewerState.AutoScrollSpeedState speedState;
                if (speedStateData != null) {
                    speedState = speedStateData.getValue();
                } else {
                    speedState = null;
                }
                if (speedState != null) {
                    speedButtonsVisible = speedState.isExpanded();
                } else {
                    speedButtonsVisible = false;
                }
            } else {
                speedButtonsVisible = false;
            }
            // Bit 5 is the position state.
            if ((dirtyFlags & 0xc0020L) != 0L) {
                LiveData<ViewerState.PositionState> positionStateData;
                if (episodeViewModel != null) {
                    positionStateData = episodeViewModel.getPositionState();
                } else {
                    positionStateData = null;
                }
                updateLiveDataRegistration(5, positionStateData);
                ViewerState.PositionState positionState;
                if (positionStateData != null) {
                    positionState = positionStateData.getValue();
                } else {
                    positionState = null;
                }
                // Converts the zero-based index into a one-based position: index 0 shows 1, index
                // 9 shows 10, and a missing state also shows 1.
                position = (positionState != null ? positionState.getIndex() : 0) + 1;
            } else {
                position = 0;
            }
            // Bit 6 is the register button state.
            long registerFlags = dirtyFlags & 0xc0040L;
            if (registerFlags != 0L) {
                LiveData<CommentState.RegisterButtonState> registerStateData;
                if (episodeViewModel != null) {
                    registerStateData = episodeViewModel.getRegisterButtonState();
                } else {
                    registerStateData = null;
                }
                updateLiveDataRegistration(6, registerStateData);
                CommentState.RegisterButtonState registerState;
                if (registerStateData != null) {
                    registerState = registerStateData.getValue();
                } else {
                    registerState = null;
                }
                if (registerState != null) {
                    registerEnabled = registerState.isEnabled();
                } else {
                    registerEnabled = false;
                }
                if (registerFlags != 0L) {
                    dirtyFlags |= registerEnabled ? 2097152L : 1048576L;
                }
                // A disabled register button is drawn at half opacity: enabled gives alpha 1.0,
                // disabled or missing state gives 0.5.
                if (registerEnabled) {
                    registerAlpha = 1.0F;
                } else {
                    registerAlpha = 0.5F;
                }
            } else {
                registerEnabled = false;
                registerAlpha = 0.0F;
            }
            // Bit 8 is the auto scroll state.
            if ((dirtyFlags & 0xc0100L) != 0L) {
                LiveData<ViewerState.AutoScrollState> autoScrollStateData;
                if (episodeViewModel != null) {
                    autoScrollStateData = episodeViewModel.getAutoScrollState();
                } else {
                    autoScrollStateData = null;
                }
                updateLiveDataRegistration(8, autoScrollStateData);
                ViewerState.AutoScrollState autoScrollState;
                if (autoScrollStateData != null) {
                    autoScrollState = autoScrollStateData.getValue();
                } else {
                    autoScrollState = null;
                }
                // Selected means auto scroll is not active: an active state gives false, an
                // inactive or missing state gives true.
                autoScrollSelected = !(autoScrollState != null ? autoScrollState.isActive() : false);
            } else {
                autoScrollSelected = false;
            }
            // Bit 9 is the keyboard state.
            if ((dirtyFlags & 0xc0200L) != 0L) {
                LiveData<CommentState.KeyboardState> keyboardStateData;
                if (episodeViewModel != null) {
                    keyboardStateData = episodeViewModel.getKeyboardState();
                } else {
                    keyboardStateData = null;
                }
                updateLiveDataRegistration(9, keyboardStateData);
                CommentState.KeyboardState keyboardState;
                if (keyboardStateData != null) {
                    keyboardState = keyboardStateData.getValue();
                } else {
                    keyboardState = null;
                }
                // A missing keyboard state counts as height 0, so only the dimension resource
                // remains.
                float keyboardHeight = keyboardState != null ? keyboardState.getHeight() : 0.0F;
                // Lifts titleText above the keyboard: with a 16 px dimension and an 800 px
                // keyboard the bottom margin becomes 816 px.
                registerButtonMargin = this.titleText.getResources().getDimension(R.dimen.cut_comment_register_button_vertical_margin)
                        + keyboardHeight;
            } else {
                registerButtonMargin = 0.0F;
            }
            // Bit 11 is the cut comment count; bit 10 belongs to the toolbar child binding and is
            // skipped.
            if ((dirtyFlags & 0xc0800L) != 0L) {
                LiveData<CutCommentState.CountState> countStateData;
                if (episodeViewModel != null) {
                    countStateData = episodeViewModel.getCutCommentCountState();
                } else {
                    countStateData = null;
                }
                updateLiveDataRegistration(11, countStateData);
                CutCommentState.CountState countState;
                if (countStateData != null) {
                    countState = countStateData.getValue();
                } else {
                    countState = null;
                }
                if (countState != null) {
                    cutCommentCount = TextFormatter.formatCount(countState.getCount());
                } else {
                    cutCommentCount = null;
                }
            } else {
                cutCommentCount = null;
            }
            // Bit 12 is the toolbar item, handed as is to the included toolbar binding.
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveData<ToolbarItem> toolbarItemData;
                if (episodeViewModel != null) {
                    toolbarItemData = episodeViewModel.getToolbarItem();
                } else {
                    toolbarItemData = null;
                }
                updateLiveDataRegistration(12, toolbarItemData);
                if (toolbarItemData != null) {
                    toolbarItem = toolbarItemData.getValue();
                } else {
                    toolbarItem = null;
                }
            } else {
                toolbarItem = null;
            }
            // Bit 13 is comment button visibility; a null value counts as hidden.
            if ((dirtyFlags & 0xc2000L) != 0L) {
                LiveData<Boolean> commentButtonVisibleData;
                if (episodeViewModel != null) {
                    commentButtonVisibleData = episodeViewModel.getCommentButtonVisible();
                } else {
                    commentButtonVisibleData = null;
                }
                updateLiveDataRegistration(13, commentButtonVisibleData);
                commentButtonVisible = ViewDataBinding.safeUnbox(commentButtonVisibleData != null ? commentButtonVisibleData.getValue() : null);
            } else {
                commentButtonVisible = false;
            }
            // Bit 14 is the episode items state; only the list size is bound.
            if ((dirtyFlags & 0xc4000L) != 0L) {
                LiveData<ViewerState.EpisodeItemsState> itemsStateData;
                if (episodeViewModel != null) {
                    itemsStateData = episodeViewModel.getEpisodeItemsState();
                } else {
                    itemsStateData = null;
                }
                updateLiveDataRegistration(14, itemsStateData);
                ViewerState.EpisodeItemsState itemsState;
                if (itemsStateData != null) {
                    itemsState = itemsStateData.getValue();
                } else {
                    itemsState = null;
                }
                List<DetailSectionItem> items;
                if (itemsState != null) {
                    items = itemsState.getItems();
                } else {
                    items = null;
                }
                // A missing state or list counts as zero items, the same as an empty list.
                if (items != null) {
                    itemCount = items.size();
                } else {
                    itemCount = 0;
                }
            } else {
                itemCount = 0;
            }
            // Bit 15 is the like state; a missing state or like episode reads as not liked.
            if ((dirtyFlags & 0xc8000L) != 0L) {
                LiveData<ViewerState.LikeState> likeStateData;
                if (episodeViewModel != null) {
                    likeStateData = episodeViewModel.getLikeState();
                } else {
                    likeStateData = null;
                }
                updateLiveDataRegistration(15, likeStateData);
                ViewerState.LikeState likeState;
                if (likeStateData != null) {
                    likeState = likeStateData.getValue();
                } else {
                    likeState = null;
                }
                LikeEpisode likeEpisode;
                if (likeState != null) {
                    likeEpisode = likeState.getLikeEpisode();
                } else {
                    likeEpisode = null;
                }
                if (likeEpisode != null) {
                    like = likeEpisode.getLike();
                } else {
                    like = false;
                }
            } else {
                like = false;
            }
            // Bit 16 is the comment page state; the count shown is the page's total elements,
            // formatted.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                LiveData<ViewerState.CommentPageState> commentPageData;
                if (episodeViewModel != null) {
                    commentPageData = episodeViewModel.getCommentPageState();
                } else {
                    commentPageData = null;
                }
                updateLiveDataRegistration(16, commentPageData);
                ViewerState.CommentPageState commentPageState;
                if (commentPageData != null) {
                    commentPageState = commentPageData.getValue();
                } else {
                    commentPageState = null;
                }
                if (commentPageState != null) {
                    commentCount = TextFormatter.formatCount(commentPageState.getPage().getTotalElements());
                } else {
                    commentCount = null;
                }
            } else {
                commentCount = null;
            }
            // Bit 17 is the cut comment mode state; a missing state reads as off.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                LiveData<CutCommentState.ModeState> modeStateData;
                if (episodeViewModel != null) {
                    modeStateData = episodeViewModel.getCutCommentModeState();
                } else {
                    modeStateData = null;
                }
                updateLiveDataRegistration(17, modeStateData);
                CutCommentState.ModeState modeState;
                if (modeStateData != null) {
                    modeState = modeStateData.getValue();
                } else {
                    modeState = null;
                }
                if (modeState != null) {
                    cutCommentMode = modeState.isEnabled();
                } else {
                    cutCommentMode = false;
                }
            } else {
                cutCommentMode = false;
            }
        } else {
            // No view model or LiveData bit is set, so every value takes its default; the write
            // blocks below are masked by the same bits and so do not apply these defaults.
            cutCommentMode = false;
            like = false;
            speedButtonsVisible = false;
            autoScrollSelected = false;
            hasNext = false;
            cutCommentCount = null;
            vertical = false;
            position = 0;
            hasPrevious = false;
            likeCount = null;
            commentCount = null;
            registerEnabled = false;
            commentButtonVisible = false;
            animate = false;
            bottomBarVisible = false;
            itemCount = 0;
            imageAssetsFolder = null;
            animation = null;
            toolbarItem = null;
            registerAlpha = 0.0F;
            registerButtonMargin = 0.0F;
        }
        // Listeners, the bookmark image and scrollbar margins are set only on a full rebind; a new
        // view model needs no new listeners because each callback reads the view model at event
        // time.
        if ((dirtyFlags & 0x80000L) != 0L) {
            // A tap on backImage runs id 9, nextImage id 8, prevImage id 7 and zoomInImage id 6,
            // which onClick turns into speed 3, speed 2, speed 1 and the speed button toggle.
            this.backImage.setOnClickListener(this.commentClickCallback);
            this.nextImage.setOnClickListener(this.previousEpisodeClickCallback);
            this.prevImage.setOnClickListener(this.likeClickCallback);
            this.zoomInImage.setOnClickListener(this.nextEpisodeClickCallback);
            // The bottom layout's back, privacy, withdraw, logout and item listeners carry ids 1
            // to 5, which onClick routes to cut comment, back, scroll to top, auto scroll confirm
            // and comment actions.
            this.bottomSheetBinding.setOnBackClickListener(this.closeClickCallback);
            this.bottomSheetBinding.setUseDivider(true);
            this.bottomSheetBinding.setOnPrivacyClickListener(this.backClickCallback);
            this.bottomSheetBinding.setOnWithdrawClickListener(this.menuClickCallback);
            this.bottomSheetBinding.setOnLogoutClickListener(this.scrollToTopClickCallback);
            this.bottomSheetBinding.setOnItemClickListener(this.retryClickCallback);
            // Typed text in commentInput reaches onCommentTextChanged through id 12.
            TextBindingAdapters.setTextChangeListener(this.commentInput, this.commentTextCallback);
            this.shareImage.setOnClickListener(this.commentButtonClickCallback);
            // Loads a fixed drawable into pageImage as an animation type; it does not depend on
            // the view model.
            ViewBindingAdapters.loadImage(this.pageImage, DrawableResolver.resolve(R.drawable.bookmark), VellenorImageView.ImageType.ANIMATION, null, null, 0.0F);
            this.rootLayout.setOnClickListener(this.shareClickCallback);
            // Uses the inset margins computed at the top of the pass, which are only non-zero on
            // this same full-rebind path.
            ViewBindingAdapters.setTopMargin(this.scrollbar, topMargin);
            ViewBindingAdapters.setBottomMargin(this.scrollbar, bottomMargin);
        }
        // Uses the same mask that computed speedButtonsVisible, so the three speed buttons appear
        // and hide together.
        if ((dirtyFlags & 0xc0010L) != 0L) {
            ViewBindingAdapters.setVisible(this.backImage, speedButtonsVisible);
            ViewBindingAdapters.setVisible(this.nextImage, speedButtonsVisible);
            ViewBindingAdapters.setVisible(this.prevImage, speedButtonsVisible);
        }
        // Both zoom images take the same selected state from the auto scroll value.
        if ((dirtyFlags & 0xc0100L) != 0L) {
            this.zoomInImage.setSelected(autoScrollSelected);
            this.zoomOutImage.setSelected(autoScrollSelected);
        }
        // Each bottom layout setter is guarded by the mask of the value it receives, so the child
        // only sees values computed in this pass.
        if ((dirtyFlags & 0xd0000L) != 0L) {
            this.bottomSheetBinding.setCommentCount(commentCount);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            this.bottomSheetBinding.setCurrentPosition(position);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            this.bottomSheetBinding.setCutCommentCount(cutCommentCount);
        }
        // All four values come from the episode state block and are pushed together.
        if ((dirtyFlags & 0xc0002L) != 0L) {
            this.bottomSheetBinding.setHasNext(hasNext);
            this.bottomSheetBinding.setHasPrevious(hasPrevious);
            this.bottomSheetBinding.setIsVertical(vertical);
            this.bottomSheetBinding.setLikeCount(likeCount);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            this.bottomSheetBinding.setIsLiked(like);
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            this.bottomSheetBinding.setCutCommentMode(cutCommentMode);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            this.bottomSheetBinding.setItemCount(itemCount);
        }
        // Bits 0 and 7 both lead here, so a change to the animation flag alone also re-applies the
        // margin.
        if ((dirtyFlags & 0xc0081L) != 0L) {
            // The cut comment button sits above the bottom bar while it is shown.
            View view = this.divider;
            LayoutCommonBottomBinding bottomLayout = this.bottomSheetBinding;
            float margin;
            if (bottomBarVisible) {
                // The bottom container's height is read from the laid-out view; before layout it
                // can still be 0, leaving only the padding.
                float bottomHeight = bottomLayout.bottomContainer.getHeight();
                margin = view.getContext().getResources().getDimension(R.dimen.medium_padding) + bottomHeight;
            } else {
                margin = view.getContext().getResources()
                        .getDimension(R.dimen.cut_comment_button_margin_bottom);
            }
            // Stops any resize still running, so a new margin is not fought by an old animation.
            view.clearAnimation();
            // With animation enabled the margin grows or shrinks over 250 ms; otherwise it jumps
            // straight to the new value.
            if (animate) {
                view.startAnimation(new ResizeAnimation(view, (int) margin, 250L));
            } else {
                ViewBindingAdapters.setLayoutMarginBottom(view, margin);
            }
        }
        // Hidden here means gone, so shareImage takes no layout space when the comment button is
        // not shown.
        if ((dirtyFlags & 0xc2000L) != 0L) {
            ViewBindingAdapters.setVisibleOrGone(this.shareImage, commentButtonVisible);
        }
        // bookmarkImage fades with the register state while titleText is enabled or disabled by
        // it.
        if ((dirtyFlags & 0xc0040L) != 0L) {
            View view = this.bookmarkImage;
            view.setAlpha(registerAlpha);
            this.titleText.setEnabled(registerEnabled);
        }
        // Lottie is only touched for non-null, non-blank values; a blank animation name keeps
        // whatever animation was already loaded.
        if ((dirtyFlags & 0xc0008L) != 0L) {
            LottieAnimationView view = this.loadingAnimation;
            if (animation != null && !StringsKt.isBlank(animation)) {
                view.setAnimation(animation);
            }
            LottieAnimationView assetsView = this.loadingAnimation;
            if (imageAssetsFolder != null && !StringsKt.isBlank(imageAssetsFolder)) {
                assetsView.setImageAssetsFolder(imageAssetsFolder);
            }
        }
        // A null item is passed through when the LiveData has no value.
        if ((dirtyFlags & 0xc1000L) != 0L) {
            this.toolbarBinding.setToolbarItem(toolbarItem);
        }
        // Only bit 7 and the view model bits matter here, since dividerView visibility depends on
        // the bottom bar state and not on the animation flag.
        if ((dirtyFlags & 0xc0080L) != 0L) {
            ViewBindingAdapters.setVisibleOrGone(this.dividerView, bottomBarVisible);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            ViewBindingAdapters.setBottomMargin(this.titleText, registerButtonMargin);
        }
        // Flushes both included bindings in the same pass so values set on them above show up now
        // rather than on a later frame.
        this.bottomSheetBinding.executePendingBindings();
        this.toolbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any dirty bit, including bits that would not change a view, counts as pending.
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j != 0) {
                return true;
            }
        }
        // The children are checked outside the lock since they guard their own flags.
        if (this.bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Only bit 19 is set; the bit 18 value-read blocks still run because every mask includes
        // bit 19.
        synchronized (this) {
            this.mDirtyFlags = 524288;
        }
        // Children are invalidated too so a full rebind refreshes the toolbar and bottom layout as
        // well.
        this.bottomSheetBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z;
        // Local id i sets bit 1 << i, so id 0 sets 1, id 7 sets 128 and id 17 sets 131072; true
        // means the change is worth a rebind.
        switch (i) {
            case 0: {
                LiveData<?> data = (LiveData<?>) obj;
                // Only field id 0 marks the bit; any other field id leaves the flags alone and
                // returns false.
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 1: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 2: {
                // Id 2 is the included bottom binding registered by setContainedBinding, not a
                // LiveData.
                LayoutCommonBottomBinding binding = (LayoutCommonBottomBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 3: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 4: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 5: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 6: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 7: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 8: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 9: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 10: {
                // Id 10 is the included toolbar binding, not a LiveData.
                ToolbarBinding binding = (ToolbarBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 11: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 12: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 13: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 14: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 15: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32768;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 16: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 65536;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 17: {
                LiveData<?> data = (LiveData<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 131072;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            // Unknown ids never mark anything dirty.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner so their LiveData observers start and stop with this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomSheetBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
