/*
 * Binds a menu action row: an icon, a label with a gravity and a text resource, and a click on the
 * whole row. setVariable stores the menu item (id 25) or the view model (id 56) into base-class
 * fields and marks dirty bits; executeBindings reads resource ids from the item; onClick
 * dispatches an ActionItemClicked event through the view model's repository.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import binding.TagTalkTagBindingBase;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.moreaction.MoreActionViewModel;
import app.comment.menu.ActionItemEvent;
import app.comment.menu.MenuItem2;

public final class MoreActionItemBinding extends TagTalkTagBindingBase implements ClickListener.ClickHandler {
    public final LinearLayoutCompat actionLayout;

    public final ClickListener itemClickListener;

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelView;

    /**
     * Bits: 1 item, 2 view model, 4 full rebind; read and cleared under the instance lock.
     */
    public long dirtyFlags;

    public MoreActionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // The super constructor gets only the root view and component; the three views are mapped
        // below.
        super(view, dataBindingComponent);
        this.dirtyFlags = -1;
        // Three slots: 0 the row layout, 1 the icon, 2 the label.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings[0];
        this.actionLayout = linearLayoutCompat;
        linearLayoutCompat.setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[1];
        this.iconView = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[2];
        this.labelView = appCompatTextView;
        appCompatTextView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 passed here reaches onClick, which ignores it.
        this.itemClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (25 == i) {
            this.item = (MenuItem2) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            this.viewModel = (MoreActionViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int i;
        int i2;
        int i3;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItem2 menuItem2 = (MenuItem2) this.item;
        // Mask 5 means item changed or full rebind. The view-model bit 2 is in no mask because the
        // view model is read only when clicked.
        long j2 = j & 5;
        // With no item, the icon resource, title resource and gravity fall back to 0 and are still
        // applied.
        if (j2 == 0 || menuItem2 == null) {
            i3 = 0;
            i2 = 0;
            i = 0;
        } else {
            i2 = menuItem2.getIconRes();
            i = menuItem2.getTitleRes();
            i3 = menuItem2.getGravity();
        }
        // The row's listener is attached only on a full rebind.
        if ((j & 4) != 0) {
            this.actionLayout.setOnClickListener(this.itemClickListener);
        }
        if (j2 != 0) {
            AppCompatImageView view = this.iconView;
            // Throws if the icon view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            view.setImageResource(i2);
            this.labelView.setGravity(i3);
            ViewBindingAdapters.setTextRes(this.labelView, i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void onClick(int i) {
        // The click id is not checked since a single listener is registered.
        MenuItem2 menuItem2 = (MenuItem2) this.item;
        MoreActionViewModel moreActionViewModel = (MoreActionViewModel) this.viewModel;
        // Without a view model the click is dropped; with one set, a null item makes
        // checkNotNullParameter throw before anything is dispatched.
        if ((moreActionViewModel != null ? 1 : 0) != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem2, "item");
            moreActionViewModel.getRepository().dispatch(new ActionItemEvent.ActionItemClicked(menuItem2));
        }
    }
}
