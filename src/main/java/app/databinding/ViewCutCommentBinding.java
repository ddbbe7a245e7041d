/*
 * Holds the cut comment popup's views and the comment drawn into them. setComment and setItem
 * store the comment and schedule a rebind, and executeBindings writes its body into bodyText. The
 * view model is only stored and returned, and the like animation view is only exposed; a rebind
 * touches neither. setVariable rejects every id, so the comment can be given only through the
 * setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;

import app.comment4.CutCommentListItem;

/**
 * Binding of the cut comment popup (view_cut_comment): the comment's body and its like animation.
 * The comment is set as the popup's item and read back as the comment.
 */
public final class ViewCutCommentBinding extends ViewDataBinding {
    /**
     * Index 0 is the root; the body and the like animation are found by id at indices 1 and 2 of
     * the three-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cut_comment_body, 1);
        sViewsWithIds.put(R.id.lottie_cut_comment_like, 2);
    }

    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final LottieAnimationView likeAnimationView;
    @Nullable
    private CutCommentListItem comment;
    @Nullable
    private EpisodeViewModel viewModel;

    /**
     * Starting at -1 keeps a rebind pending until the first executeBindings pass.
     */
    public long dirtyFlags = -1L;

    public ViewCutCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewCutCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0);
        this.bodyText = (AppCompatTextView) bindings[1];
        this.likeAnimationView = (LottieAnimationView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Nullable
    public CutCommentListItem getComment() {
        return comment;
    }

    public void setComment(@Nullable CutCommentListItem comment) {
        this.comment = comment;
        // Every call schedules a redraw, even when the same comment is set again.
        invalidateAll();
    }

    @Nullable
    public CutCommentListItem getItem() {
        return comment;
    }

    /**
     * Both names write the same field, so getItem and getComment always return the same object.
     */
    public void setItem(@Nullable CutCommentListItem item) {
        setComment(item);
    }

    @Nullable
    public EpisodeViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable EpisodeViewModel viewModel) {
        // No rebind is requested, because nothing drawn depends on the view model.
        this.viewModel = viewModel;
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
            // A single bit is enough, since a pass has only one thing to redraw.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No flag is tested, so every pass rewrites the body.
            this.dirtyFlags = 0;
        }
        // A null comment clears the body text.
        bodyText.setText(comment == null ? null : comment.getContent().getBody());
    }
}
