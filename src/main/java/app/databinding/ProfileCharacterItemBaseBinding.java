package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.widget.VellenorImageView;

/**
 * Base of one character cell (ProfileCharacterItemBinding, item_character): the character's icon,
 * and the bound item (id 25) and listener (id 56) under the names the cell reads them by.
 */
public abstract class ProfileCharacterItemBaseBinding extends ViewDataBinding {
    public final VellenorImageView characterIcon;
    public Object mExtraView;
    public Object dataHolder;

    public ProfileCharacterItemBaseBinding(Object bindingComponent, View root, VellenorImageView characterIcon) {
        super(bindingComponent, root, 0);
        this.characterIcon = characterIcon;
    }
}
