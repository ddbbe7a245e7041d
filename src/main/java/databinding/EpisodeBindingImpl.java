/*
 * Maps the episode screen's views into an 18-slot array, passes them to EpisodeBinding and
 * connects them to an EpisodeViewModel. The included toolbar's views are wrapped in a new
 * EpisodeToolbarBinding for the superclass, and the ToolbarBinding itself is kept so it can
 * receive uiState. setVariable attaches listeners and an observer directly, so executeBindings has
 * nothing to do but clear dirtyFlags. The lifecycle owner must be set before the view model,
 * because setVariable reads the owner at call time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.EpisodeBottomContainer;
import com.vellenor.widget.EpisodeLoadingView;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.recycler.ZoomRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

import app.databinding.ToolbarBinding;

/**
 * The binding of fragment_episode: every view is found by its id, the included layout_toolbar by its
 * own binding, which takes the route's item (uiState) as the first commit's viewer binding hands it on.
 * The view model (variable 56) gets the toolbar's back button (onBackButtonClicked), the bottom bar's cut
 * comment button (onCutCommentClicked) and the cut comment input's text (onTextChanged), as the first
 * commit's viewer binding calls them.
 */
public final class EpisodeBindingImpl extends EpisodeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Sized to the 18 slots. setIncludes(0, ...) places the layout_toolbar include under the view
     * at slot 0 and puts its binding in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds.put(R.id.rv_episode, 1);
        sViewsWithIds.put(R.id.scrollbar, 2);
        sViewsWithIds.put(R.id.container_bottom, 5);
        sViewsWithIds.put(R.id.dim_view, 6);
        sViewsWithIds.put(R.id.et_cut_comment_cut, 7);
        sViewsWithIds.put(R.id.layout_comment_input, 8);
        sViewsWithIds.put(R.id.comment_input_handle, 9);
        sViewsWithIds.put(R.id.comment_input_anchor, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.compose_view, 12);
        sViewsWithIds.put(R.id.scroll_to_top_layout, 13);
        sViewsWithIds.put(R.id.episode_view_holder, 14);
        sViewsWithIds.put(R.id.page_image, 15);
        sViewsWithIds.put(R.id.iv_cuttoon_guide, 16);
        sViewsWithIds.put(R.id.bottom_layout, 17);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start.
     * invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    private final ToolbarBinding toolbarLayout;

    public EpisodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private EpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZoomRecyclerView) bindings[1], (VellenorScrollbar) bindings[2],
                new EpisodeToolbarBinding(((ToolbarBinding) bindings[3]).toolbar, ((ToolbarBinding) bindings[3]).appBar),
                (EpisodeBottomContainer) bindings[5], (View) bindings[6], (AppCompatEditText) bindings[7],
                (ConstraintLayout) bindings[8], (AppCompatImageView) bindings[9], (View) bindings[10],
                (AppCompatTextView) bindings[11], (ComposeView) bindings[12], (View) bindings[13],
                (EpisodeLoadingView) bindings[14], (VellenorImageView) bindings[15],
                (AppCompatImageView) bindings[16], (View) bindings[17]);
        // This binding is not registered with setContainedBinding, so this class's invalidateAll,
        // hasPendingBindings and executeBindings leave the include alone.
        toolbarLayout = (ToolbarBinding) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Any id other than 56 returns false and wires nothing. A value that is not an
        // EpisodeViewModel throws ClassCastException at the cast.
        if (variableId != 56) return false;
        EpisodeViewModel viewModel = (EpisodeViewModel) variable;
        toolbarBinding.toolbar.setNavigationOnClickListener(v -> viewModel.onBackButtonClicked());
        // Each uiState value is passed to the include's setHandler. The observer uses whichever
        // owner is set at this moment.
        viewModel.getUiState().observe(getLifecycleOwner(), toolbarLayout::setHandler);
        // The bottom bar's cut comment button and the input's text, as the first commit's viewer binding
        // hands them on (onCutCommentClicked, onTextChanged).
        getRoot().findViewById(R.id.iv_cut_comment).setOnClickListener(v -> viewModel.onCutCommentClicked());
        // doAfterTextChanged is a Kotlin extension, so Java calls it as a static method with the
        // view as the first argument. Its lambda must return Unit.INSTANCE.
        androidx.core.widget.TextViewKt.doAfterTextChanged(etCutCommentCut, text -> {
            // String.valueOf turns the Editable into its current text before it reaches the view
            // model.
            viewModel.onTextChanged(String.valueOf(text));
            return kotlin.Unit.INSTANCE;
        });
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, so hasPendingBindings turns false. Nothing is read
            // from the view model here.
            this.dirtyFlags = 0;
        }
    }
}
