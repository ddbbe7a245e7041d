/*
 * Holds the info cell's views, found by id, for a view holder to fill; the class binds no data
 * itself. mapBindings returns seven slots with the root at 0, and the constructor copies slots 1
 * to 6 into final fields. invalidateAll then schedules a pass that only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

/**
 * Binding of the episode viewer's info cell (item_episode_info): the title's creators, the creator's comment, the like
 * button with the episode's likes and the comment count under the cuts. Its holder (EpisodeInfoViewHolder) fills them from the item; the
 * item (variable 25) and the view model (56) are accepted and not kept.
 */
public final class EpisodeInfoBinding extends ViewDataBinding {
    /**
     * Id-to-slot map for mapBindings. For example, tv_creator_comment lands in bindings[1] and
     * tv_like_count lands in bindings[5].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_creator_comment, 1);
        sViewsWithIds.put(R.id.tv_comment_count, 2);
        sViewsWithIds.put(R.id.layout_like, 3);
        sViewsWithIds.put(R.id.iv_like, 4);
        sViewsWithIds.put(R.id.tv_like_count, 5);
    }

    @NonNull
    public final AppCompatTextView creatorCommentText;
    @NonNull
    public final AppCompatTextView commentCountText;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatTextView likeCountText;
    @NonNull
    public final LinearLayout creatorLayout;

    /**
     * -1 keeps the binding pending until the first pass. After that, the value is 1 after
     * invalidateAll and 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public EpisodeInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EpisodeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a change to
        // handle.
        super(bindingComponent, root, 0);
        this.creatorCommentText = (AppCompatTextView) bindings[1];
        this.commentCountText = (AppCompatTextView) bindings[2];
        this.likeLayout = (LinearLayout) bindings[3];
        this.likeIcon = (AppCompatImageView) bindings[4];
        this.likeCountText = (AppCompatTextView) bindings[5];
        this.creatorLayout = (LinearLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this object for the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true tells the caller that the id belongs to this layout, so setting 25 or 56
        // succeeds even though the value is dropped. Any other id, for example 3, gives false.
        return variableId == 25 || variableId == 56;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
