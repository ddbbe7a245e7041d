package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

/**
 * Base of the talk list's following-only empty row (CharacterInfoBinding): its close button and the
 * bound view model.
 */
public abstract class CharacterInfoBindingBase extends ViewDataBinding {
    public final AppCompatButton btnClose;
    public ZenreRexListRecentViewModel viewModel;

    public CharacterInfoBindingBase(Object bindingComponent, View root, AppCompatButton btnClose) {
        super(bindingComponent, root, 0);
        this.btnClose = btnClose;
    }

    /** onFieldChange, as the subclass names it. */
    public abstract boolean v(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return v(localFieldId, fieldId, object);
    }
}
