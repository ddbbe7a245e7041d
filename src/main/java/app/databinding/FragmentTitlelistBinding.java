/*
 * Holds the title list screen's views and passes refresh and pending-state checks on to the
 * included banner binding. It keeps one dirty flag of its own. invalidateAll sets the flag, and
 * executeBindings clears it and then runs the banner's pending bindings. hasPendingBindings
 * reports true while this flag or the banner still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vellenor.R;
import com.vellenor.ui.titlelist.TitleListViewModel;

/**
 * Binding of fragment_titlelist (TitleListFragment): the motion root, the banner container (an
 * included item_banner_container), the tab strip and the pager. The view model (variable 56) binds
 * no expression.
 */
public final class FragmentTitlelistBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Sized 4 to match the four slots mapBindings fills for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        // The root at index 0 includes item_banner_container, whose binding lands at index 1.
        sIncludes.setIncludes(0, new String[]{"item_banner_container"}, new int[]{1}, new int[]{R.layout.item_banner_container});
        // The tab strip and pager are found by id into slots 2 and 3, the indices the private
        // constructor casts.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public final MotionLayout layoutMotion;
    public final ViewerControlsBinding containerBanner;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    public TitleListViewModel mViewModel;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentTitlelistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTitlelistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutMotion = (MotionLayout) bindings[0];
        this.layoutMotion.setTag(null);
        this.containerBanner = (ViewerControlsBinding) bindings[1];
        // Links the banner to this binding as its container, so rebinds and pending checks on the
        // banner go through this one.
        setContainedBinding(this.containerBanner);
        this.tabLayout = (TabLayout) bindings[2];
        this.pager = (ViewPager2) bindings[3];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (56 != variableId) {
            return false;
        }
        // Only stored: no expression reads it, so no dirty bit is set and no rebind is requested.
        this.mViewModel = (TitleListViewModel) variable;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // A full refresh of this screen also fully refreshes the included banner.
        containerBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once its own flag is clear, the pending state comes from the banner alone.
        return containerBanner.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view itself; executeBindingsOn runs whatever the banner has pending
        // within this pass.
        executeBindingsOn(containerBanner);
    }
}
