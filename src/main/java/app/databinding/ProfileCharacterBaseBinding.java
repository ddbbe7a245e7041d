package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the character group row (ProfileCharacterBinding, item_character_group_): the group's
 * list and name views of RecyclerTextBinding, and onFieldChange under the name the row calls.
 */
public abstract class ProfileCharacterBaseBinding extends RecyclerTextBinding {

    public ProfileCharacterBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            AppCompatTextView messageView) {
        super(bindingComponent, root, recyclerView, messageView);
    }

    /** onFieldChange, as the subclass names it. */
    public abstract boolean v(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return v(localFieldId, fieldId, object);
    }
}
