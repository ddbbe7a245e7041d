/*
 * Finds the title screen's views by id, passes them to TitleBinding, and binds no data.
 * mapBindings fills eight slots, with the root at 0 and the ids at 1 to 7. Slot 4, the rv_episode
 * list, ends up in both rvEpisode and titleList through the superclass constructor. invalidateAll
 * marks the binding dirty and schedules a pass that only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.R;
import com.vellenor.widget.VellenorImageView;

/**
 * The binding of fragment_title: every view is found by its id, nothing is bound from data. The
 * view model (variable 56) is accepted and not kept, since the layout binds nothing from it.
 */
public final class TitleBindingImpl extends TitleBinding {
    /**
     * Id-to-slot map. For example, container_toolbar fills bindings[2], which is cast to
     * ConstraintLayout and stored as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_toolbar, 2);
        sViewsWithIds.put(R.id.iv_thumbnail, 3);
        sViewsWithIds.put(R.id.rv_episode, 4);
        sViewsWithIds.put(R.id.bottom_navigation, 5);
        sViewsWithIds.put(R.id.lottie_title, 6);
        sViewsWithIds.put(R.id.compose_view, 7);
    }

    /**
     * -1 reads as pending until the first pass. Afterwards the value is 1 after invalidateAll and
     * 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (ConstraintLayout) bindings[2],
                (VellenorImageView) bindings[3], (RecyclerView) bindings[4], (BottomNavigationView) bindings[5],
                (LottieAnimationView) bindings[6], (ComposeView) bindings[7]);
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
        // Returns true only for 56, so a caller that sets any other id, such as 25, gets false.
        return variableId == 56;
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
