/*
 * Binds one post row: it fills a header, a thumbnail, a text block and tag chips from a PostEntry,
 * shows a divider from an empty flag, and turns clicks into events dispatched through the view
 * model's data source. setVariable and setEmpty store values and set bits in mDirtyFlags;
 * executeBindings snapshots and clears those bits, recomputes only the views whose masks are hit,
 * then runs the four included child bindings. onFieldChange sets bits when a child reports a
 * change, and invalidateAll forces a full pass here and in each child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LayoutBindingAdapters;
import ui.binding.ViewBindingAdapters;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse;
import com.vellenor.data.remote.model.response.ZenreRexResponse;
import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel;
import com.vellenor.widget.VellenorImageView;
import app.feed.model.FeedItem;
import callback.ClickListener;
import app.pelvozo.CommentEvent;

public final class ZenreRexPostItemBinding2 extends ZenreRexPostBinding4 implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each ClickListener calls onClick with its id: 3 dispatches a comment event, 1 a user-profile
     * event and 2 a like event.
     */
    public final ClickListener mLikeCallback;
    public final ClickListener mWriterClickCallback;
    public final ClickListener mCommentCallback;
    public long mDirtyFlags;

    public ZenreRexPostItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots are filled: the root, views found by binding tags, the four included
        // layouts at 4 to 7 and the id-mapped views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ZenreRexPostItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageActionsBinding) bindings[4],
                (VellenorImageView) bindings[1], (ConstraintLayout) bindings[0],
                (CommentItemBinding) bindings[6], (CommentItemBinding) bindings[7],
                (BaseTitleInfoBinding) bindings[5], (View) bindings[10],
                (RecyclerView) bindings[9], (View) bindings[3], (AppCompatTextView) bindings[2]);
        // All bits start set until invalidateAll below replaces them with the full-refresh bit
        // 128.
        this.mDirtyFlags = -1;
        ViewDataBinding binding = this.header;
        if (binding != null) {
            // Each included binding is registered as a child so it follows this binding's
            // rebinding and lifecycle.
            setContainedBinding(binding);
        }
        this.thumbnail.setTag(null);
        this.container.setTag(null);
        ViewDataBinding binding1 = this.firstTagItem;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        ViewDataBinding binding2 = this.secondTagItem;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        ViewDataBinding binding3 = this.tagChips;
        if (binding3 != null) {
            setContainedBinding(binding3);
        }
        this.bottomDivider.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mLikeCallback = new ClickListener(this, 3);
        this.mWriterClickCallback = new ClickListener(this, 1);
        // The listeners are created before invalidateAll so the first pass, which runs the bit 128
        // block, can attach them.
        this.mCommentCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 25 stores the post entry and sets bit 16, id 19 goes through setEmpty, id 56 stores
        // the view model, and any other id returns false.
        if (25 == variableId) {
            this.tagSelection = (FeedItem.PostEntry) value;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (19 == variableId) {
            // Delegates so the bit 32 update and notification for the empty flag happen in one
            // place.
            setEmpty((Boolean) value);
        } else if (56 == variableId) {
            this.viewModel = (ZenreRexPostViewModel) value;
            synchronized (this) {
                // No mask in executeBindings includes bit 64; onClick reads the view model field
                // directly when a click arrives.
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEmpty(Boolean empty) {
        this.empty = empty;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                FeedItem.PostEntry tagSelection = this.tagSelection;
                ZenreRexPostViewModel viewModel = this.viewModel;
                // Each case quietly does nothing when the view model, entry or post is null, and
                // this case also needs the post's user.
                if (viewModel != null && tagSelection != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = tagSelection.post;
                    if (post != null) {
                        long postId = post.getId();
                        ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.User postUser = post.getUser();
                        if (postUser != null) {
                            String username = postUser.getUsername();
                            String nickname = postUser.getNickname();
                            boolean official = postUser.getOfficial();
                            // The profile event carries the post id together with the writer's
                            // username, nickname and official flag.
                            CommentEvent.ItemEvent.UserProfile event = new CommentEvent.ItemEvent.UserProfile(postId, username, nickname, official);
                            viewModel.getDataSource().dispatch(event);
                        }
                    }
                }
                return;
            }
            case 2: {
                ZenreRexPostViewModel viewModel = this.viewModel;
                FeedItem.PostEntry tagSelection = this.tagSelection;
                if (viewModel == null || tagSelection == null) {
                    return;
                }
                ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = tagSelection.post;
                if (post == null) {
                    return;
                }
                // The like event carries the post id and the post's current liked flag.
                CommentEvent.ItemEvent.Like event = new CommentEvent.ItemEvent.Like(post.getId(), post.getLiked());
                viewModel.getDataSource().dispatch(event);
                return;
            }
            case 3: {
                ZenreRexPostViewModel viewModel = this.viewModel;
                FeedItem.PostEntry tagSelection = this.tagSelection;
                if (viewModel != null && tagSelection != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = tagSelection.post;
                    if (post != null) {
                        CommentEvent.ItemEvent.Comment event = new CommentEvent.ItemEvent.Comment(post.getId(), false, true);
                        viewModel.getDataSource().dispatch(event);
                    }
                }
                return;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock so changes made during this pass set bits for the
            // next one.
            this.mDirtyFlags = 0;
        }
        FeedItem.PostEntry tagSelection = this.tagSelection;
        Boolean empty = this.empty;
        // Mask 144 is bit 16 (entry set) plus bit 128 (full refresh); every post-derived value
        // below depends on it.
        long postDirty = dirtyFlags & 144;
        float paddingHorizontal = 0.0f;
        ZenreRexPostTemplateResponse template;
        int countTextAppearance;
        float paddingVertical;
        boolean countTextVisible;
        boolean hasTemplate;
        float aspectRatio;
        if (postDirty != 0) {
            ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = tagSelection != null ? tagSelection.post : null;
            boolean isLargeText;
            String body;
            if (post != null) {
                isLargeText = post.isLargeText();
                body = post.getBody();
                template = post.getTemplate();
            } else {
                template = null;
                isLargeText = false;
                body = null;
            }
            if (postDirty != 0) {
                if (isLargeText) {
                    // Records the text branch: 2048 for large text, 1024 otherwise.
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // A large-text post uses the H1 style and any other post, including a missing one,
            // uses body1.
            countTextAppearance = isLargeText ? R.style.H1 : R.style.body1;
            hasTemplate = template != null;
            // Records which template-dependent branch the bindings below take.
            if ((dirtyFlags & 144) != 0) {
                if (hasTemplate) {
                    // Bit 8192 is tested below to decide whether the template image URL is read.
                    dirtyFlags |= 512;
                    dirtyFlags |= 8192;
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 256;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                }
            }
            // A null body is treated as non-empty, so for example body null keeps the text visible
            // while body "" hides it.
            boolean bodyEmpty = body != null ? body.isEmpty() : false;
            aspectRatio = 0.0f;
            if (template != null) {
                // With no template the aspect ratio stays 0.
                aspectRatio = template.aspectRatio();
            }
            paddingVertical = this.countText.getResources().getDimension(hasTemplate ? R.dimen.item_zenrerex_post_with_template_vertical_padding : R.dimen.item_zenrerex_post_vertical_padding);
            // Template posts take the with-template padding dimensions, all others the plain post
            // padding, for both axes.
            paddingHorizontal = hasTemplate ? this.countText.getResources().getDimension(R.dimen.item_zenrerex_post_with_template_horizontal_padding) : this.countText.getResources().getDimension(R.dimen.item_zenrerex_post_horizontal_padding);
            countTextVisible = !bodyEmpty;
        } else {
            aspectRatio = 0.0f;
            paddingVertical = 0.0f;
            countTextVisible = false;
            countTextAppearance = 0;
            hasTemplate = false;
            template = null;
        }
        // Mask 160 is bit 32 (empty set) plus bit 128; safeUnbox turns a null Boolean into false.
        boolean emptyData = (dirtyFlags & 160) != 0 ? safeUnbox(empty) : false;
        String postTemplateUrl = ((dirtyFlags & 8192) == 0 || template == null) ? null : template.getImageUrl();
        // When the post fields are dirty, a template post uses its image URL and a post without
        // one gets an empty string.
        String imageUrl = (dirtyFlags & 144) != 0 ? (hasTemplate ? postTemplateUrl : "") : null;
        if ((dirtyFlags & 144) != 0) {
            this.header.setItem(tagSelection);
            this.thumbnail.setAspectRatio(aspectRatio);
            // Loads the URL into the thumbnail with a transparent drawable passed alongside it.
            ViewBindingAdapters.loadImage(this.thumbnail, imageUrl, null, null, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.transparent), 0.0f);
            this.tagChips.setModel(tagSelection);
            ViewBindingAdapters.setTextAppearanceRes(this.countText, countTextAppearance);
            ViewBindingAdapters.setVisible(this.countText, countTextVisible);
            LayoutBindingAdapters.setPaddingStart(this.countText, paddingHorizontal);
            LayoutBindingAdapters.setPaddingTop(this.countText, paddingVertical);
            LayoutBindingAdapters.setPaddingEnd(this.countText, paddingHorizontal);
            LayoutBindingAdapters.setPaddingBottom(this.countText, paddingVertical);
            ViewBindingAdapters.setAspectRatioWidth(this.countText, aspectRatio);
            // Text is centred only for template posts.
            ViewBindingAdapters.setTextCenterGravity(this.countText, hasTemplate);
        }
        // Only a full refresh reaches here, because the listeners are fixed and set once per
        // invalidation.
        if ((dirtyFlags & 128) != 0) {
            ImageActionsBinding imageActionsBinding = this.header;
            imageActionsBinding.setSelected(Boolean.FALSE);
            imageActionsBinding.setSecondClickListener(this.mWriterClickCallback);
            this.tagChips.setNextClickListener(this.mCommentCallback);
            this.tagChips.setPrevClickListener(this.mLikeCallback);
        }
        if ((160 & dirtyFlags) != 0) {
            // The divider is shown when the empty flag is true and hidden when it is false or
            // null.
            ViewBindingAdapters.setVisible(this.bottomDivider, emptyData);
        }
        // Children run after this pass has set their variables and listeners, so they bind the new
        // values.
        executeBindingsOn(this.header);
        executeBindingsOn(this.tagChips);
        executeBindingsOn(this.firstTagItem);
        executeBindingsOn(this.secondTagItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four children also counts as pending here.
        return this.header.hasPendingBindings() || this.tagChips.hasPendingBindings() || this.firstTagItem.hasPendingBindings() || this.secondTagItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 128, and each child is invalidated as well so the whole row
            // rebinds.
            this.mDirtyFlags = 128;
        }
        this.header.invalidateAll();
        this.tagChips.invalidateAll();
        this.firstTagItem.invalidateAll();
        this.secondTagItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the tag chips, 1 the first comment item, 2 the header and 3 the second comment
        // item.
        switch (localFieldId) {
            case 0:
                return onChangeTagChips((BaseTitleInfoBinding) object, fieldId);
            case 1:
                return onChangeFirstTagItem((CommentItemBinding) object, fieldId);
            case 2:
                return onChangeHeader((ImageActionsBinding) object, fieldId);
            case 3:
                return onChangeSecondTagItem((CommentItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTagChips(BaseTitleInfoBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Child-change bits 1, 2, 4 and 8 fall outside masks 144, 160 and 128, so they only
            // keep hasPendingBindings true until the next pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondTagItem(CommentItemBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFirstTagItem(CommentItemBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHeader(ImageActionsBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwards the owner to every child so their observers follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
        this.tagChips.setLifecycleOwner(owner);
        this.firstTagItem.setLifecycleOwner(owner);
        this.secondTagItem.setLifecycleOwner(owner);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        // The root at index 0 includes four layouts into slots 4 to 7, with the comment layout
        // used twice for the first and second comment items.
        includedLayouts.setIncludes(0, new String[]{"item_zenrerex_post_writer", "item_zenrerex_post_comment_write", "item_zenrerex_post_comment", "item_zenrerex_post_comment"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.item_zenrerex_post_writer, R.layout.item_zenrerex_post_comment_write, R.layout.item_zenrerex_post_comment, R.layout.item_zenrerex_post_comment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids fill slots 8 to 10, matching the casts of bindings[8] through bindings[10]
        // passed in the constructor.
        sparseIntArray.put(R.id.flow, 8);
        sViewsWithIds.put(R.id.rv_images, 9);
        sViewsWithIds.put(R.id.line_comment_divider, 10);
    }
}
