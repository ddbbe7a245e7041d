/*
 * Binds a home sub-theme title row to a SubThemeTitleItem. setVariable stores the item under id 25
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it copies the sub-theme's name and sub-name into
 * two text views and sets two visibilities. A null item or a null sub-theme gives null texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.data.local.entity.Home;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ViewBindingAdapters;
import app.analytics.event.HomeItem;

public final class HomeSubThemeBinding2 extends RecyclerLayoutBinding  {

    /**
     * Slots 4 and 5 are found by id. Slots 1 to 3 are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_sub_theme_title, 4);
        sViewsWithIds.put(R.id.btn_more_refresh, 5);
    }

    // variables
    public long mDirtyFlags = -1L;

    public HomeSubThemeBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, three text views at 1 to 3, the list at 4 and the button at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HomeSubThemeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyView.setTag(null);
        this.countView.setTag(null);
        this.actionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Setting bit 0x1 and requesting a rebind schedules executeBindings.
        // notifyPropertyChanged(25) informs anything observing this binding.
        if (25 == variableId) {
            this.viewModel = (HomeItem.SubThemeTitleItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during the
            // pass then sets a fresh bit for the next rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeItem.SubThemeTitleItem homeItem = this.viewModel;
        // 0x3 covers the item bit 0x1 and the full-invalidation bit 0x2, so either one refreshes
        // all four views.
        long homeItemDirty = dirtyFlags & 0x3L;
        boolean nameVisible = false;
        String subThemeName = null;
        boolean actionVisible;
        String subThemeSubName;

        if (homeItemDirty != 0L) {
            Home.HomePayload.SubTheme subTheme;
            if (homeItem != null) {
                subTheme = homeItem.getSubTheme();
            }
            else {
                subTheme = null;
            }
            String subThemeTargetPath;
            if (subTheme != null) {
                subThemeName = subTheme.getName();
                subThemeTargetPath = subTheme.getTargetPath();
                subThemeSubName = subTheme.getSubName();
            }
            else {
                subThemeSubName = null;
                subThemeTargetPath = null;
            }
            // A null name counts as not empty, so the name view stays visible.
            boolean nameIsEmpty = subThemeName != null ? subThemeName.isEmpty() : false;
            // actionVisible is true unless the target path is present and empty. nameVisible is
            // then reused to mean that the name is not empty. Example: name "" with path "a" hides
            // emptyView and shows actionView. Path "" hides actionView.
            if (subThemeTargetPath != null) {
                nameVisible = subThemeTargetPath.isEmpty();
            }
            actionVisible = !nameVisible;
            nameVisible = !nameIsEmpty;
        }
        else {
            subThemeName = null;
            subThemeSubName = null;
            actionVisible = false;
        }
        // The views are written only when the item or a full invalidation is pending; otherwise
        // they keep their current values.
        if (homeItemDirty != 0L) {
            TextViewBindingAdapter.setText(this.emptyView, subThemeName);
            ViewBindingAdapters.setVisible(this.emptyView, nameVisible);
            TextViewBindingAdapter.setText(this.countView, subThemeSubName);
            ViewBindingAdapters.setVisible(this.actionView, actionVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
