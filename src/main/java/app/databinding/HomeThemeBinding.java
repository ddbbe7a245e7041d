/*
 * Binds one main-theme row of the home list: a root constraint layout, a title text view and a
 * recycler view found by id. Only the item variable (id 25) is stored and bound, and
 * executeBindings pulls the theme name from it into the title text; ids 48 and 56 are accepted and
 * dropped. Nothing is observed, so a new item reaches the view only through setVariable followed
 * by a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.HomeItem;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;

public final class HomeThemeBinding extends ListBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // rv_title maps to slot 2; slot 0 (the root) and slot 1 are filled from layout tags.
        viewIds.put(com.vellenor.R.id.rv_title, 2);
    }
    // Bits: 1 = item, 8 = initial binding
    public long dirtyFlags;

    public HomeThemeBinding(DataBindingComponent component, View root) {
        // Three slots: 0 the root, 1 a text view, 2 the recycler view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private HomeThemeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        // All bits stay set until invalidateAll narrows the mask to the initial bit 8.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        if (25 == fieldId) {
            item = (HomeItem.MainThemeItem) object;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (48 == fieldId) {
            // Accepted but not bound in this layout
            Home.HomePayload.MainTheme.Title title = (Home.HomePayload.MainTheme.Title) object;
        } else if (56 == fieldId) {
            // Accepted but not bound in this layout
            MainViewModel viewModel = (MainViewModel) object;
        } else {
            return false;
        }
        // Reached for ids 25, 48 and 56, so the caller treats all three as variables of this
        // layout.
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String title = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HomeItem.MainThemeItem item = HomeThemeBinding.this.item;
        // Mask 9 is the item bit 1 plus the initial bit 8. If the item or its theme is null, title
        // stays null and setText(null) leaves the title empty.
        if ((flags & 9) != 0) {
            Home.HomePayload.MainTheme mainTheme = null;
            if (item != null) {
                mainTheme = item.getMainTheme();
            }
            if (mainTheme != null) {
                title = mainTheme.getName();
            }
        }
        if ((flags & 9) != 0) {
            this.titleView.setText(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback marks this binding dirty.
        return false;
    }
}
