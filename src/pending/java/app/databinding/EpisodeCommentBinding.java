/*
 * Binds the comment label row of an episode. The title is built from a format string resource and
 * the item's comment count, and a tap on the title and a tap on the container send different
 * events to EpisodeViewModel. A takes an item or a view model and sets a dirty bit, s marks a full
 * rebind, and n clears the bits under the lock and pushes the title and, on a full rebind, the two
 * click listeners.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import checks.NullChecks;
import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;
import app.episode.DetailItem;
import app.episode.EpisodeEvent;
import app.extensions.TextFormatter;
import app.resources.ScreenUtils;

public final class EpisodeCommentBinding extends EpisodeBinding15 implements ClickListener.ClickHandler {
    /**
     * Maps two more view ids to slots 3 and 4 of the binding array; those views get no field here.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 0: listener, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags;
    public final ClickListener moreClickListener;
    public final ClickListener shareClickListener;

    @Override
    public final boolean r() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        x();
    }

    @Override
    public final void onClick(int sourceId) {
        // Source id 1 is the title's listener and id 2 is the container's; any other id does
        // nothing. Each path reads the view model at tap time and drops the tap when it is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                EpisodeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.actions.onNext(EpisodeEvent.Comment.Label.SeeMoreClicked.INSTANCE);
                    return;
                }
                return;
            }
            return;
        }
        EpisodeViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.actions.onNext(EpisodeEvent.Comment.Label.TitleClicked.INSTANCE);
        }
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        if (25 == variableId) {
            this.listener = (DetailItem.CommentLabelItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            k(25);
            x();
        } else {
            if (56 != variableId) {
                return false;
            }
            this.viewModel = (EpisodeViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            k(56);
            x();
        }
        return true;
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_see_more, 3);
        sViewsWithIds.put(R.id.iv_see_more, 4);
    }

    public EpisodeCommentBinding(androidx.databinding.c_2 binding, View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the title text, 2 the container, and 3 and
        // 4 the views listed in sViewsWithIds.
        this(binding, root, ViewDataBinding.u(binding, root, 5, null, sViewsWithIds));
    }

    private EpisodeCommentBinding(androidx.databinding.c_2 binding, View root, Object[] bindings) {
        super(binding, root, (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[1]);
        // Overwritten at once by s(), which leaves only bit 2 set.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.shareClickListener = new ClickListener(this, 1);
        this.moreClickListener = new ClickListener(this, 2);
        s();
    }

    @Override
    public final void n() {
        String title;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailItem.CommentLabelItem item = this.listener;
        long dirtyFlags = 5 & flags;
        // A null item yields a null title, which is still pushed when mask 5 is nonzero; flags 2
        // alone gives 0, and the title is left alone.
        if (dirtyFlags == 0 || item == null) {
            title = null;
        } else {
            Context context = ScreenUtils.context;
            // ScreenUtils.context must be set before the first pass that has an item; if it is
            // null, this throws instead of building the title.
            if (context == null) {
                NullChecks.throwUninitialized("context");
                throw null;
            }
            title = context.getString(R.string.format_comment_toolbar_title);
            NullChecks.checkValue(title, "context.getString(resId)");
            title = androidx.appcompat.widget.f1_2.b(new Object[]{TextFormatter.formatCount(item.commentCount)}, 1, title, "format(format, *args)");
        }
        if ((flags & 4) != 0) {
            // The listeners are set only on a full rebind, since they never change after the
            // constructor.
            this.container.setOnClickListener(this.moreClickListener);
            this.titleView.setOnClickListener(this.shareClickListener);
        }
        if (dirtyFlags != 0) {
            TextBindingAdapters.setText(this.titleView, title);
        }
    }
}
