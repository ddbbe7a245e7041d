/*
 * Binds an empty-list placeholder item to a layout with an avatar image and a text. It pushes the
 * item's image resource, the root's height and the item's text. Bit 1 marks a new item from
 * setVariable (id 25), and bit 2 marks a full bind from invalidateAll. executeBindings clears the
 * bits under the lock and pushes all three values when either bit is set. No observable fields are
 * watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import com.vellenor.R;
import app.follow.FollowItem;

public final class TitleBinding6 extends ProfileItemBinding {

    /**
     * Starts all set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TitleBinding6(DataBindingComponent component, View root) {
        // Three slots: 0 root, 1 avatar image, 2 text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private TitleBinding6(DataBindingComponent component, View root, Object[] tags) {
        super(component, root, (AppCompatImageView) tags[1], (AppCompatTextView) tags[2]);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) tags[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (25 == variableId) {
            this.profile = (FollowItem.UserListItem.EmptyListItem) object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(25);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FollowItem.UserListItem.EmptyListItem profile = this.profile;
        // Mask 3 covers both bits. Example: after setVariable, flags are 1, and 1 & 3 = 1, so the
        // views update; a later pass with flags 0 skips them.
        long itemFlags = dirtyFlag & 3L;
        String nameText = null;
        int height = 0;
        int imageResId = 0;
        // With a null item the defaults still go out: resource 0, height 0 and null text.
        if (itemFlags != 0 && profile != null) {
            imageResId = profile.getEmptyImage();
            height = profile.getHeight();
            nameText = profile.getText();
        }
        if (itemFlags != 0) {
            ViewBindingAdapters.setImageRes(this.avatarView, imageResId);
            ViewBindingAdapters.setHeight(this.rootLayout, height);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameText);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}
