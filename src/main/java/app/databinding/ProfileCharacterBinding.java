/*
 * Binds a profile character group row, showing the group's name in messageView. setVariable stores
 * a CharacterGroupItem and marks a dirty bit, and requestRebind schedules executeBindings.
 * executeBindings reads the group name and pushes it through TextBindingAdapters. dirtyFlags,
 * guarded by synchronizing on this binding, is the state shared between the setter and the binding
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapters;
import app.character.CharacterGroupItem;
import com.vellenor.data.local.entity.ProfileCharacterGroup;

public final class ProfileCharacterBinding extends ProfileCharacterBaseBinding {

    /**
     * Puts the recycler's view id in slot 2 of the bindings array, so mapBindings finds it by id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        viewsWithIds.put(com.vellenor.R.id.rv_character, 2);
    }

    public ProfileCharacterBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the text view and 2 the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ProfileCharacterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from its root view.
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and replaces any pending bits, including the
                // all-bits -1 start value.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 25 is the item and bit 0x1 marks it changed; any other id returns false.
        if (25 == variableId) {
            this.itemListViewModel = (CharacterGroupItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharacterGroupItem viewModel = this.itemListViewModel;
        // Mask 0x3 covers both bits, so the text refreshes after setVariable(25) (0x1 & 0x3 = 0x1)
        // and after invalidateAll (0x2 & 0x3 = 0x2).
        long itemFlags = dirtyFlags & 0x3L;
        String profileCharacterGroupName = null;

        if (itemFlags != 0) {
                ProfileCharacterGroup profileCharacterGroup;
                if (viewModel != null) {
                    profileCharacterGroup = viewModel.profileCharacterGroup;
                } else {
                    profileCharacterGroup = null;
                }


                // A null item or null group leaves the name null, and that null is still passed to
                // setText.
                if (profileCharacterGroup != null) {
                    profileCharacterGroupName = profileCharacterGroup.getName();
                }
        }
        if (itemFlags != 0) {
            TextBindingAdapters.setText(this.messageView, profileCharacterGroupName);
        }
    }
}
