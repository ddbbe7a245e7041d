/*
 * Binds a genre chip: a text view showing the genre through a sharp-prefix format string, which
 * dispatches a GenreSelected action through the title view model's repository when clicked. The
 * genre item (id 25) lives in the base-class state field and the view model (id 56) in viewModel;
 * setVariable marks bits 1 and 2, and executeBindings applies the item when bit 1 or the
 * full-rebind bit 4 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.title.TitleViewModel;
import app.mapper.GenreItemBase;
import app.mapper.ScreenAction;

import java.util.Objects;

public final class TitleItemBinding extends TitleScreenBinding implements ClickListener.ClickHandler {
    public final ClickListener clickListener;

    public final AppCompatTextView titleView;

    /**
     * Bits: 1 item, 2 view model, 4 full rebind; read and cleared under the instance lock.
     */
    public long dirtyFlags;

    public TitleItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(view, dataBindingComponent);
        this.dirtyFlags = -1;
        // Two slots: 0 the root layout, 1 the title text.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[1];
        this.titleView = appCompatTextView;
        appCompatTextView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (25 == i) {
            this.state = (GenreItemBase.GenreItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            this.viewModel = (TitleViewModel) obj;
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
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenreItemBase.GenreItem genreItem = this.state;
        // Mask 5 means item changed or full rebind; the view-model bit is not masked because the
        // view model is read only on click.
        long j2 = j & 5;
        if (j2 != 0) {
            // The item's genre2 string is the only format argument; with no item, null is passed
            // as that argument.
            str = this.titleView.getResources().getString(R.string.format_prefix_sharp, new Object[]{genreItem != null ? genreItem.genre2 : null});
        } else {
            str = null;
        }
        if ((j & 4) != 0) {
            // The click listener is attached only on a full rebind.
            this.titleView.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            // The data-binding text adapter skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.titleView, str);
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void onClick(int i) {
        GenreItemBase.GenreItem genreItem = this.state;
        TitleViewModel titleViewModel = this.viewModel;
        // Ignored without a view model; with one, a null item makes requireNonNull throw a
        // NullPointerException with the message "item".
        if ((titleViewModel != null ? 1 : 0) != 0) {
            Objects.requireNonNull(genreItem, "item");
            // The action carries only the genre string, not the whole item.
            titleViewModel.getTitleRepository().dispatch(new ScreenAction.GenreSelected(genreItem.genre2));
        }
    }
}
