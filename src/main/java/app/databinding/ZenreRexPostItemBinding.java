/*
 * Binds one post in a feed list: it lays out the post body over an optional template image and
 * shows the writer header and comment rows through four included layouts. It also turns six tap
 * targets into calls on a ZenreRexCallbacks view model. setVariable and setSelected store the
 * item, selection and callbacks and set dirty bits. executeBindings snapshots those bits, updates
 * only the views whose inputs changed, then runs the included bindings. Each click listener
 * carries a fixed id, and handleCallback maps that id to a view model call built from the current
 * item's post.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse;
import com.vellenor.data.remote.model.response.ZenreRexResponse;
import ui.binding.ViewBindingAdapters;
import com.vellenor.widget.VellenorImageView;

import app.adapters.LayoutBindingAdapters;
import app.feed.model.FeedItem;
import callback.ClickListener;
import app.taglist.ZenreRexCallbacks;
import androidx.appcompat.content.res.AppCompatResources;

public final class ZenreRexPostItemBinding extends MainContentBinding implements ClickListener.ClickHandler {

    /**
     * Fifteen binding slots in all. setIncludes attaches four included layouts under the root at
     * slot 0, filling slots 7 to 10, with the comment layout used twice (slots 9 and 10).
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray viewsWithIds;
    static {
        String[] layouts = {"item_zenrerex_post_writer", "item_zenrerex_post_comment_write", "item_zenrerex_post_comment",
                "item_zenrerex_post_comment"};
        includes.setIncludes(0, layouts,
                new int[]{7, 8, 9, 10},
                new int[]{com.vellenor.R.layout.item_zenrerex_post_writer, com.vellenor.R.layout.item_zenrerex_post_comment_write, com.vellenor.R.layout.item_zenrerex_post_comment, com.vellenor.R.layout.item_zenrerex_post_comment});
        // Views with no binding expression are found by id: flow at 11, iv_body_more at 12,
        // rv_images at 13 and thick_line_divider at 14.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.vellenor.R.id.flow, 11);
        viewsWithIds.put(com.vellenor.R.id.iv_body_more, 12);
        viewsWithIds.put(com.vellenor.R.id.rv_images, 13);
        viewsWithIds.put(com.vellenor.R.id.thick_line_divider, 14);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80. Bits 0x1
     * to 0x8 mark changes on local fields 0 to 3, 0x10 the item, 0x20 the selected flag, 0x40 the
     * view model and 0x80 a full rebind. Higher bits appear only on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final VellenorImageView imageView;
    /**
     * Six listeners are built once in the constructor and attached on the full rebind; each one
     * carries its own id into handleCallback.
     */
    public final ClickListener likeCallback;
    public final ClickListener profileCallback;
    public final ClickListener menuCallback;
    public final ClickListener editCallback;
    public final ClickListener deleteCallback;
    public final ClickListener replyCallback;

    public ZenreRexPostItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private ZenreRexPostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the mapped views in its constructor order: slot 3 is the header
        // Flow, slots 7 to 10 are the included bindings, slots 5, 6 and 14 are plain views, and
        // slots 2 and 4 are the two text views.
        super(bindingComponent, root
                , (Flow) bindings[3]
                , (ImageActionsBinding) bindings[7]
                , (CommentItemBinding) bindings[9]
                , (CommentItemBinding) bindings[10]
                , (BaseTitleInfoBinding) bindings[8]
                , (View) bindings[5]
                , (RecyclerView) bindings[13]
                , (View) bindings[6]
                , (View) bindings[14]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                );
        Flow flow = (Flow) bindings[11];
        AppCompatImageView moreImage = (AppCompatImageView) bindings[12];
        this.headerFlow.setTag(null);
        // Registering each included binding as contained routes its rebind requests through this
        // binding, so one executeBindings pass updates parent and children together.
        ViewDataBinding oldtagsHeader = this.tagsHeader;
        if (oldtagsHeader != null) {
            setContainedBinding(oldtagsHeader);
        }
        ViewDataBinding oldsortButton = this.sortButton;
        if (oldsortButton != null) {
            setContainedBinding(oldsortButton);
        }
        ViewDataBinding oldfilterButton = this.filterButton;
        if (oldfilterButton != null) {
            setContainedBinding(oldfilterButton);
        }
        ViewDataBinding oldemptyView = this.emptyView;
        if (oldemptyView != null) {
            setContainedBinding(oldemptyView);
        }
        this.loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // imageView is declared in this class rather than the superclass and comes from slot 1,
        // the view that shows the template image.
        this.imageView = (VellenorImageView) bindings[1];
        this.imageView.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the row's root view.
        root.setTag(com.vellenor.R.id.dataBinding, this);
        likeCallback = new ClickListener(this, 5);
        profileCallback = new ClickListener(this, 1);
        menuCallback = new ClickListener(this, 6);
        editCallback = new ClickListener(this, 2);
        deleteCallback = new ClickListener(this, 3);
        replyCallback = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full rebind refreshes every included
        // layout, not just this binding's own views.
        this.tagsHeader.invalidateAll();
        this.emptyView.invalidateAll();
        this.sortButton.invalidateAll();
        this.filterButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are read under the lock. The included bindings are checked
        // afterwards, outside it, and pending work in any one of them makes this return true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.tagsHeader.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.sortButton.hasPendingBindings()) {
            return true;
        }
        if (this.filterButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 25 is the post entry (bit 0x10), 19 is the selected flag (routed through setSelected)
        // and 56 is the callbacks view model (bit 0x40); unknown ids return false.
        if (25 == variableId) {
            this.item = (FeedItem.PostEntry) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (19 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (56 == variableId) {
            // No view reads the view model in executeBindings; handleCallback reads it when a tap
            // arrives.
            this.viewModel = (ZenreRexCallbacks) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x20 drives the visibility of loadingView and divider in the next pass.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. A change with fieldId 0 sets
        // the bit and returns true so a rebind follows; other field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((BaseTitleInfoBinding) object, fieldId);
            case 1 :
                return onChangeTagsHeader((CommentItemBinding) object, fieldId);
            case 2 :
                return onChangeTagsHeaderWriter((ImageActionsBinding) object, fieldId);
            case 3 :
                return onChangeTagsHeaderWriterCommentLayout((CommentItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(BaseTitleInfoBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeTagsHeader(CommentItemBinding TagsHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeTagsHeaderWriter(ImageActionsBinding TagsHeaderWriter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeTagsHeaderWriterCommentLayout(CommentItemBinding TagsHeaderWriterCommentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change made while binding sets
            // fresh bits for the next pass rather than being lost.
            this.dirtyFlags = 0;
        }
        FeedItem.PostEntry item = this.item;
        Boolean selected1 = this.selected;
        // 0x90 is the item bit (0x10) plus the full rebind (0x80). For example, after
        // setVariable(25) the flags are 0x10, so the post-driven views update, while a selection
        // change alone (0x20) skips this block.
        long itemFlags = dirtyFlags & 0x90L;
        float aspectRatio = 0f;
        ZenreRexPostTemplateResponse template;
        boolean hasTitle;
        float horizontalPadding;
        float verticalPadding;
        boolean hasText;
        int titleAppearance;
        boolean hasTemplate;

        if (itemFlags != 0) {
            ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post;
            if (item != null) {
                post = item.post;
            } else {
                post = null;
            }
            boolean largeText;
            String body;
            // A null entry or null post gives no template, no body and normal-size text.
            if (post != null) {
                template = post.getTemplate();
                largeText = post.isLargeText();
                body = post.getBody();
            } else {
                body = null;
                template = null;
                largeText = false;
            }
            if (itemFlags != 0) {
                dirtyFlags |= largeText ? 8192L : 4096L;
            }
            if (template != null) {
                aspectRatio = template.aspectRatio();
            }
            hasTitle = true;
            hasTemplate = template != null;
            // Large-text posts use the H1 text appearance; all others use body1.
            titleAppearance = largeText ? com.vellenor.R.style.H1 : com.vellenor.R.style.body1;
            if ((dirtyFlags & 0x90L) != 0) {
                if (hasTemplate) {
                        // Template posts set bit 0x8000 on the local copy, and that bit later
                        // gates reading the template's image URL.
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L;
                }
            }
            boolean empty;
            int length;
            // A null body counts as length 0 but not empty, so hasText stays true and the text
            // view is still shown. Only a body that is actually empty hides it.
            if (body != null) {
                empty = body.isEmpty();
                length = body.length();
            } else {
                length = 0;
                empty = false;
            }
            // Template posts use the with-template dimensions. Start and end padding share the
            // horizontal value, and top and bottom share the vertical one.
            horizontalPadding = this.titleText.getResources()
                    .getDimension(hasTemplate ? com.vellenor.R.dimen.item_zenrerex_post_with_template_horizontal_padding
                    : com.vellenor.R.dimen.item_zenrerex_post_horizontal_padding);
            if (hasTemplate) {
                verticalPadding = this.titleText.getResources()
                        .getDimension(com.vellenor.R.dimen.item_zenrerex_post_with_template_vertical_padding);
            } else {
                verticalPadding = this.titleText.getResources().getDimension(com.vellenor.R.dimen.item_zenrerex_post_vertical_padding);
            }
            hasText = !empty;
            // the header flow is shown only for bodies longer than 144 characters
            if (length <= 144) {
                // For example, a 200-character body keeps hasTitle true and the header flow
                // visible, while a body of exactly 144 characters hides it.
                hasTitle = false;
            }
        } else {
            verticalPadding = 0f;
            horizontalPadding = 0f;
            hasText = false;
            hasTitle = false;
            titleAppearance = 0;
            hasTemplate = false;
            template = null;
        }
        // 0xa0 is the selected bit (0x20) plus the full rebind (0x80); a null selected value
        // unboxes to false.
        long selectedFlags = dirtyFlags & 0xa0L;
        boolean isSelected;
        if (selectedFlags != 0) {
            isSelected = ViewDataBinding.safeUnbox(selected1);
        } else {
            isSelected = false;
        }
        // The URL is null unless bit 0x8000 was set and a template exists.
        String templateImageUrl = (0x8000L & dirtyFlags) != 0 && template != null ? template.getImageUrl() : null;
        long bindFlags = dirtyFlags & 0x90L;
        // Only posts with a template get the template's image URL; posts without one never use it.
        String imageUrl = bindFlags != 0 ? !hasTemplate ? "" : templateImageUrl : null;

        if (bindFlags != 0) {
            ViewBindingAdapters.setVisible(this.headerFlow, hasTitle);
            this.tagsHeader.setItem(item);
            this.emptyView.setModel(item);
            // The image and the text view both take the template's aspect ratio, which stays 0
            // when there is no template.
            ViewBindingAdapters.setAspectRatioHeight(this.imageView, aspectRatio);
            VellenorImageView view = this.imageView;
            ViewBindingAdapters.loadImage(view, imageUrl, null, null, AppCompatResources.getDrawable(view.getContext(), com.vellenor.R.drawable.transparent), 0.0F);
            LayoutBindingAdapters.setPaddingStart(this.titleText, horizontalPadding);
            LayoutBindingAdapters.setPaddingTop(this.titleText, verticalPadding);
            LayoutBindingAdapters.setPaddingEnd(this.titleText, horizontalPadding);
            LayoutBindingAdapters.setPaddingBottom(this.titleText, verticalPadding);
            ViewBindingAdapters.setTextAppearanceRes(this.titleText, titleAppearance);
            ViewBindingAdapters.setVisible(this.titleText, hasText);
            ViewBindingAdapters.setAspectRatioHeight(this.titleText, aspectRatio);
            // The text is centred only when it sits over a template.
            ViewBindingAdapters.setTextCenterGravity(this.titleText, hasTemplate);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.tagsHeader.setSelected(Boolean.TRUE);
            // Wiring: tagsHeader's first listener sends id 2 and its second sends id 1.
            // emptyView's next listener sends id 5 and its previous one sends id 6. titleText
            // sends id 3 and countText sends id 4.
            this.tagsHeader.setFirstClickListener(this.editCallback);
            this.tagsHeader.setSecondClickListener(this.profileCallback);
            this.emptyView.setNextClickListener(this.likeCallback);
            this.emptyView.setPrevClickListener(this.menuCallback);
            this.titleText.setOnClickListener(this.deleteCallback);
            this.countText.setOnClickListener(this.replyCallback);
        }
        if (selectedFlags != 0) {
            // The selection shows or hides loadingView and divider together.
            ViewBindingAdapters.setVisible(this.loadingView, isSelected);
            ViewBindingAdapters.setVisible(this.divider, isSelected);
        }
        // The included bindings run after this binding's own views, so the item, model and
        // listeners pushed to them above are bound in the same pass.
        executeBindingsOn(this.tagsHeader);
        executeBindingsOn(this.emptyView);
        executeBindingsOn(this.sortButton);
        executeBindingsOn(this.filterButton);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each included binding gives their observed values the same
        // lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        this.tagsHeader.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.sortButton.setLifecycleOwner(lifecycleOwner);
        this.filterButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleCallback(int callbackId) {
        // Every case re-reads item and viewModel at tap time. It does nothing if either is null,
        // if the post is null, or, for ids 1 and 2, if the user is null.
        switch(callbackId) {
            // Id 5 sends the post id together with its liked flag.
            case 5: {
                FeedItem.PostEntry item = this.item;
                ZenreRexCallbacks viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = item.post;
                    if (post != null) {
                        // The list view models take a like as ItemEvent.Like(id, liked) through onFollowClick.
                        viewModel.onFollowClick(post.getId(), post.getLiked());
                    }
                }
                break;
            }
            // Id 1 passes the post id with the author's username, nickname and official flag.
            case 1: {
                FeedItem.PostEntry item = this.item;
                ZenreRexCallbacks viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = item.post;
                    if (post != null) {
                        long postId = post.getId();
                        ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.User postUser = post.getUser();
                        if (postUser != null) {
                            viewModel.onUserProfileClick(postId, postUser.getUsername(), postUser.getNickname(), postUser.getOfficial());
                        }
                    }
                }
                break;
            }
            // Id 6 passes only the post id.
            case 6: {
                FeedItem.PostEntry item = this.item;
                ZenreRexCallbacks viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = item.post;
                    if (post != null) {
                        viewModel.onCommentClick(post.getId());
                    }
                }
                break;
            }
            // Id 2 reads isMine from the post and sends it with the post id and the author's
            // names.
            case 2: {
                FeedItem.PostEntry item = this.item;
                ZenreRexCallbacks viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = item.post;
                    if (post != null) {
                        long id = post.getId();
                        boolean isMine = post.getMine();
                        ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.User user = post.getUser();
                        if (user != null) {
                            // The list view models open the more sheet (ItemEvent.More) through onHashtagUserClick.
                            viewModel.onHashtagUserClick(id, user.getUsername(), user.getNickname(), isMine);
                        }
                    }
                }
                break;
            }
            // Ids 3 and 4 both call onPostClick with the post id.
            case 3: {
                FeedItem.PostEntry item = this.item;
                ZenreRexCallbacks viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = item.post;
                    if (post != null) {
                        viewModel.onPostClick(post.getId());
                    }
                }
                break;
            }
            case 4: {
                FeedItem.PostEntry item = this.item;
                ZenreRexCallbacks viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post = item.post;
                    if (post != null) {
                        viewModel.onPostClick(post.getId());
                    }
                }
                break;
            }
            // Unknown ids are ignored.
            default:
                break;
        }
    }
}
