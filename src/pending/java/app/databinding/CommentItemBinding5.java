/*
 * Binds a single comment's text view. setEpisodeItem and setViewModel store the variables and mark
 * dirty bits. executeBindings reads the item's id, body and mine flag to set the view's tag, text
 * and text appearance, then hands the click callback and the view model to a touch-listener
 * adapter. When the callback fires, onClick wraps the stored item in a comment-clicked action and
 * passes it to the view model's commentActions. Dirty flags are read and cleared under a lock on
 * the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.remote.model.response.CommentResponse;
import com.vellenor.ui.episode.EpisodeViewModel;

import app.adapters.TextBindingAdapters;
import app.callback.OnClickListener;
import app.comment4.CommentAction;
import app.comment4.CutCommentListItem;
import ui.binding.ViewBindingAdapters;

public final class CommentItemBinding5 extends EpisodeBinding9 implements OnClickListener.Listener {

    // dirty flags: 0x1L episodeItem, 0x2L viewModel, 0x4L rebind everything,
    // 0x8L / 0x10L episodeItem.content.mine false / true
    public long mDirtyFlags = -1L;
    public final AppCompatTextView bodyView;
    /**
     * Source id 1. It is not set on the view directly; it is passed to setTouchListener together
     * with the view model.
     */
    public final OnClickListener clickCallback;

    public CommentItemBinding5(DataBindingComponent bindingComponent, View root) {
        // Only one slot: the text view is also the layout root, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CommentItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.bodyView = (AppCompatTextView) bindings[0];
        this.bodyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 25 = episodeItem, 56 = viewModel
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Starts as true and is cleared only in the last branch, so ids 25 and 56 both report
        // success.
        boolean variableSet = true;
        if (25 == variableId) {
            setEpisodeItem((CutCommentListItem) variable);
        }
        else if (56 == variableId) {
            setViewModel((EpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEpisodeItem(CutCommentListItem EpisodeItem) {
        // Both setters hold the lock only for the flag update; the field write and the rebind
        // request happen outside it.
        this.mEpisodeItem = EpisodeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setViewModel(EpisodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutCommentListItem episodeItem = mEpisodeItem;
        EpisodeViewModel viewModel = mViewModel;
        java.lang.String episodeItemItemId = null;
        java.lang.String episodeItemContentBody = null;
        int episodeItemContentStyle = 0;

        // Runs when the item changed or on a full rebind. A null item or null content leaves the
        // id and body null and mine false, which selects the plain style.
        if ((dirtyFlags & 0x5L) != 0) {
                CommentResponse.Content episodeItemContent = null;
                boolean episodeItemContentMine = false;

                if (episodeItem != null) {
                    episodeItemItemId = episodeItem.itemId;
                    episodeItemContent = episodeItem.content;
                }


                if (episodeItemContent != null) {
                    episodeItemContentBody = episodeItemContent.getBody();
                    episodeItemContentMine = episodeItemContent.getMine();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(episodeItemContentMine) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // For example, content whose getMine() returns true gets R.style.cutCommentMine;
                // false, or missing content, gets R.style.cutComment.
                episodeItemContentStyle = (episodeItemContentMine) ? R.style.cutCommentMine : R.style.cutComment;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The item id becomes the view's tag, replacing the null tag set in the constructor.
            this.bodyView.setTag(episodeItemItemId);
            TextBindingAdapters.setText(this.bodyView, episodeItemContentBody);
            if (ViewDataBinding.X >= 23) {
                this.bodyView.setTextAppearance(episodeItemContentStyle);
            }
        }
        // Mask 0x6: a view model change or a full rebind re-registers the touch listener, because
        // the adapter receives the view model itself.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setTouchListener(this.clickCallback, this.bodyView, viewModel);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        CutCommentListItem episodeItem = mEpisodeItem;
        EpisodeViewModel viewModel = mViewModel;
        // With no view model the click is dropped; a null item is still wrapped when a view model
        // is present.
        if (viewModel != null) {
            CommentAction.CommentClicked action = new CommentAction.CommentClicked(episodeItem);
            viewModel.commentActions.c(action);
        }
    }
}
