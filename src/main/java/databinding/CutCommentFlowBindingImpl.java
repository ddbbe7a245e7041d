/*
 * Binds one flowing cut comment: setting the item through setEpisodeItem or setVariable marks the
 * binding dirty and requests a rebind. executeBindings then writes the comment's body into the
 * text view and its id as the root's tag. The view model is stored but not read during binding.
 * The dirty flag is guarded by this object's lock, because hasPendingBindings, invalidateAll and
 * executeBindings can run on different paths.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;

import app.comment4.CutCommentListItem;
import app.databinding.EpisodeBinding9;

/**
 * The binding of item_cut_comment_flow, one cut comment flowing over its cut: the body shows the
 * comment, and the root is tagged with the comment's id, by which the viewer finds its views.
 */
public final class CutCommentFlowBindingImpl extends EpisodeBinding9 {
    /**
     * This maps the body view's id to slot 1 of the array mapBindings fills, which the private
     * constructor reads as bodyView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cut_comment_flow, 1);
    }

    @NonNull
    public final AppCompatTextView bodyView;

    /**
     * A value of -1 means pending from construction, until the first executeBindings clears it to
     * 0.
     */
    public long dirtyFlags = -1L;

    public CutCommentFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 2 sizes the bindings array so that slot 1 from sViewsWithIds fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CutCommentFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.bodyView = (AppCompatTextView) bindings[1];
        // The root's layout tag is cleared before the binding is stored under R.id.dataBinding.
        // executeBindings later reuses the plain tag for the comment id.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setEpisodeItem(CutCommentListItem item) {
        this.mEpisodeItem = item;
        invalidateAll();
    }

    @Override
    public void setViewModel(EpisodeViewModel viewModel) {
        // No rebind is requested, because executeBindings does not read the view model.
        this.mViewModel = viewModel;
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
        // Variable id 25 is the item and 56 the view model. Any other id is refused with false.
        if (variableId == 25) {
            setEpisodeItem((CutCommentListItem) variable);
            return true;
        }
        if (variableId == 56) {
            setViewModel((EpisodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        CutCommentListItem item = mEpisodeItem;
        // A null item clears both the tag and the text, so a recycled view keeps no stale comment.
        getRoot().setTag(item == null ? null : item.getContent().getId());
        bodyView.setText(item == null ? null : item.getContent().getBody());
    }
}
