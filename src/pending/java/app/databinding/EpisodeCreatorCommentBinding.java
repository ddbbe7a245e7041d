/*
 * Binds an episode creator-comment item. It passes the episode title's creator list and the view
 * model to setCreators on episodeContainer, and sets the creator comment on episodeTitleText,
 * shown unless empty. A(...) records the item as bit 1 and the view model as bit 2, s() sets
 * full-rebind bit 4, and n() snapshots and clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.episode.DetailItem;
import com.vellenor.R;
import com.vellenor.data.local.entity.Episode;
import com.vellenor.ui.episode.EpisodeViewModel;
import ui.binding.ViewBindingAdapters;

import java.util.List;

public final class EpisodeCreatorCommentBinding extends EpisodeBinding5 {

    /**
     * Maps three ids to slots 3 to 5 of the six-slot view array; the constructor reads slots 0 to
     * 2.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;

    public long dirtyFlags;

    public EpisodeCreatorCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 6, null, VIEW_ID_INDEXES));
    }

    private EpisodeCreatorCommentBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (LinearLayout) mapBindings[1], (AppCompatTextView) mapBindings[2]);

        dirtyFlags = -1L;

        this.episodeContainer.setTag(null);

        ((LinearLayout) mapBindings[0]).setTag(null);
        this.episodeTitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        s();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        x();
    }

    @Override
    public final boolean v(int index, int fieldId, Object value) {
        return false;
    }

    @Override
    public final boolean A(int index, Object value) {
        // Index 25 is the item and 56 is the view model; other indexes return false.
        if (25 == index) {
            this.listener = (DetailItem.EpisodeCreatorCommentItem) value;

            synchronized (this) {
                dirtyFlags |= 1L;
            }

            k(25);
            x();
        } else {
            if (56 != index) {
                return false;
            }
            this.viewModel = (EpisodeViewModel) value;

            synchronized (this) {
                dirtyFlags |= 2L;
            }

            k(56);
            x();
        }
        return true;
    }

    @Override
    public final void n() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DetailItem.EpisodeCreatorCommentItem item = listener;
        EpisodeViewModel model = viewModel;
        // Mask 7: the creators depend on both the item and the view model, so any bit rebinds
        // them. The comment text uses mask 5 and ignores view-model changes.
        long changedFlags = flags & 7L;

        boolean hasCreatorComment = false;
        String creatorComment = null;
        List creators = null;

        if (changedFlags != 0L) {
            Episode episode = item != null ? item.episode : null;

            Episode.Title title = episode != null ? episode.getTitle() : null;

            creators = title != null ? title.getCreators() : null;

            if ((flags & 5L) != 0L) {
                if (episode != null) {
                    creatorComment = episode.getCreatorComment();
                }

                // A null comment keeps the flag false, which negates to true, so the view is shown
                // with null text. An empty comment gives true, then false, and is hidden; any
                // other text is shown.
                if (creatorComment != null) {
                    hasCreatorComment = creatorComment.isEmpty();
                }
                hasCreatorComment = !hasCreatorComment;
            }
        }

        if (changedFlags != 0L) {
            ViewBindingAdapters.setCreators(this.episodeContainer, creators, model);
        }

        if ((flags & 5L) != 0L) {
            TextBindingAdapters.setText(this.episodeTitleText, creatorComment);
            ViewBindingAdapters.setVisible(this.episodeTitleText, hasCreatorComment);
        }
    }

    static {
        // Filled in the static block so it exists before the public constructor uses it.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.container_comment, 3);
        VIEW_ID_INDEXES.put(R.id.container_creator_scroll_view, 4);
        VIEW_ID_INDEXES.put(R.id.tv_creator_comment_title, 5);
    }
}
