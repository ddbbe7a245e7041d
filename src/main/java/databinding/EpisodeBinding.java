package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.widget.EpisodeBottomContainer;
import com.vellenor.widget.EpisodeLoadingView;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.recycler.ZoomRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

/**
 * Binding of the episode viewer (fragment_episode): the zoomable cut list with its scrollbar, the
 * toolbar and bottom controls it fades, the cut comment input (field, drag handle, anchor, register
 * button) over a dim view, the guide, loading and scroll-to-top views, and the compose view of the
 * rent dialog.
 */
public abstract class EpisodeBinding extends ViewDataBinding {
    @NonNull
    public final ZoomRecyclerView rvEpisode;
    /**
     * The cut list again, under the name the Java callbacks read it by.
     */
    @NonNull
    public final ZoomRecyclerView recyclerView;
    @NonNull
    public final VellenorScrollbar scrollbar;
    @NonNull
    public final EpisodeToolbarBinding toolbarBinding;
    @NonNull
    public final EpisodeBottomContainer containerBottom;
    @NonNull
    public final View dimView;
    @NonNull
    public final AppCompatEditText etCutCommentCut;
    @NonNull
    public final ConstraintLayout layoutCommentInput;
    @NonNull
    public final AppCompatImageView commentInputHandle;
    /**
     * The drag handle again, under the name the drag listener reads it by.
     */
    @NonNull
    public final AppCompatImageView ivHandler;
    @NonNull
    public final View commentInputAnchor;
    /**
     * The cut comment register button.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final View scrollToTopLayout;
    @NonNull
    public final EpisodeLoadingView episodeViewHolder;
    @NonNull
    public final VellenorImageView pageImage;
    @NonNull
    public final AppCompatImageView ivCuttoonGuide;
    @NonNull
    public final View bottomLayout;

    public EpisodeBinding(Object component, View root, ZoomRecyclerView rvEpisode, VellenorScrollbar scrollbar,
            EpisodeToolbarBinding toolbarBinding, EpisodeBottomContainer containerBottom, View dimView,
            AppCompatEditText etCutCommentCut, ConstraintLayout layoutCommentInput,
            AppCompatImageView commentInputHandle, View commentInputAnchor, AppCompatTextView titleText,
            ComposeView composeView, View scrollToTopLayout, EpisodeLoadingView episodeViewHolder,
            VellenorImageView pageImage, AppCompatImageView ivCuttoonGuide, View bottomLayout) {
        super(component, root, 0);
        this.rvEpisode = rvEpisode;
        this.recyclerView = rvEpisode;
        this.scrollbar = scrollbar;
        this.toolbarBinding = toolbarBinding;
        this.containerBottom = containerBottom;
        this.dimView = dimView;
        this.etCutCommentCut = etCutCommentCut;
        this.layoutCommentInput = layoutCommentInput;
        this.commentInputHandle = commentInputHandle;
        this.ivHandler = commentInputHandle;
        this.commentInputAnchor = commentInputAnchor;
        this.titleText = titleText;
        this.composeView = composeView;
        this.scrollToTopLayout = scrollToTopLayout;
        this.episodeViewHolder = episodeViewHolder;
        this.pageImage = pageImage;
        this.ivCuttoonGuide = ivCuttoonGuide;
        this.bottomLayout = bottomLayout;
    }

    /**
     * The toolbar of the episode viewer and the top bar the cut list fades with it.
     */
    public static final class EpisodeToolbarBinding {
        @NonNull
        public final androidx.appcompat.widget.Toolbar toolbar;
        @NonNull
        public final View topView;

        public EpisodeToolbarBinding(androidx.appcompat.widget.Toolbar toolbar, View topView) {
            this.toolbar = toolbar;
            this.topView = topView;
        }
    }

}
