/*
 * Binds one profile-character tile. setVariable stores the item or the click listener, raises a
 * dirty bit and requests a rebind. executeBindings then takes a snapshot of the bits and clears
 * them, reads the character's image URL and selected flag, and updates the icon's image and border
 * and the selected icon. The icon's click goes through one ClickListener back into onClick, which
 * hands the current item to the listener. setVariable, invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;
import app.character.CharacterItem;
import com.vellenor.data.local.entity.ProfileCharacterGroup;
import com.vellenor.widget.VellenorImageView;
import ui.binding.ViewBindingAdapters;
import ui.character.CharacterItemListener;

public final class ProfileCharacterItemBinding extends ProfileCharacterItemBaseBinding implements ClickListener.Listener {
    // dirty flags: 0x1L item, 0x2L listener, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final AppCompatImageView selectedIcon;
    public final ClickListener onClick;

    public ProfileCharacterItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 is the constraint
        // layout, slot 1 the character icon and slot 2 the selected icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProfileCharacterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (VellenorImageView) bindings[1]);
        ((VellenorImageView) this.characterIcon).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[2];
        this.selectedIcon.setTag(null);
        // Stores this binding on the root under the dataBinding tag key, so the binding can be
        // looked up from the view.
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Source id 1 names this single callback, and onClick does not look at it.
        this.onClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 carries the item and id 56 the listener; any other id returns false so the caller
        // knows nothing was set. A non-null value of the wrong type throws ClassCastException at
        // the cast.
        if (25 == variableId) {
            this.mExtraView = (CharacterItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            // Only onClick uses the listener, and it reads the field at tap time, so bit 0x2
            // leaves the views as they are.
            this.dataHolder = (CharacterItemListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        // item
        CharacterItem item = (CharacterItem) mExtraView;
        // listener
        CharacterItemListener listener = (CharacterItemListener) dataHolder;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the tap is dropped. The item may be null and is passed on as it is.
        if (listenerJavaLangObjectNull) {
            listener.onCharacterClick(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step keeps any bit that a concurrent
        // setVariable raises during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharacterItem item = (CharacterItem) mExtraView;
        String itemProfileCharacterImageUrl = null;
        boolean itemProfileCharacterSelected = false;
        ProfileCharacterGroup.ProfileCharacter itemProfileCharacter = null;
        VellenorImageView.BorderType characterIconBorderTypeCircleBlue2dpCharacterIconBorderTypeCircleLinePrimary1dp = null;

        // Mask 0x5 is item or full rebind, so the first pass after invalidateAll binds the item
        // views even when no item is set. If only the listener changed (0x2), then 0x2 & 0x5 is 0
        // and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.profileCharacter
                itemProfileCharacter = item.profileCharacter;
            }

            // A null item or a null profileCharacter leaves the URL null and selected false, which
            // gives the unselected look.
            if (itemProfileCharacter != null) {
                // read item.profileCharacter.selected
                itemProfileCharacterSelected = itemProfileCharacter.getSelected();
                // read item.profileCharacter.imageUrl
                itemProfileCharacterImageUrl = itemProfileCharacter.getImageUrl();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemProfileCharacterSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read item.profileCharacter.selected ? CIRCLE_BLUE_2DP : CIRCLE_LINE_PRIMARY_1DP
            characterIconBorderTypeCircleBlue2dpCharacterIconBorderTypeCircleLinePrimary1dp = ((itemProfileCharacterSelected) ? (VellenorImageView.BorderType.CIRCLE_BLUE_2DP) : (VellenorImageView.BorderType.CIRCLE_LINE_PRIMARY_1DP));
        }
        // The listener is attached only on a full rebind, because the ClickListener object is
        // final and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            ((VellenorImageView) this.characterIcon).setOnClickListener(this.onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: selected true loads the URL with the blue 2dp circle border and shows the
            // selected icon. Selected false uses the primary 1dp line border and hides it.
            ViewBindingAdapters.loadImage((VellenorImageView) this.characterIcon, itemProfileCharacterImageUrl, null, characterIconBorderTypeCircleBlue2dpCharacterIconBorderTypeCircleLinePrimary1dp, null, 0.0f);
            ViewBindingAdapters.setVisible(this.selectedIcon, itemProfileCharacterSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than ORing them. 0x4 lies inside every mask tested
                // here, so the next pass refreshes every view and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field-change notifications never trigger a rebind.
        return false;
    }
}
