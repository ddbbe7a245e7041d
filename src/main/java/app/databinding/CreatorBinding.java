package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.data.local.entity.Creator;
import com.vellenor.widget.VellenorImageView;

public abstract class CreatorBinding extends ViewDataBinding {

    public final VellenorImageView avatar;
    public final View divider;
    public Creator creator;

    /**
     * Arguments come as root view, divider, avatar, then the binding component object. creator
     * starts null.
     */
    public CreatorBinding(View view, View divider, VellenorImageView avatar, Object obj) {
        super(obj, view, 0);
        this.divider = divider;
        this.avatar = avatar;
    }

    /** hasPendingBindings, as the subclass names it. */
    public abstract boolean r();

    /** invalidateAll, as the subclass names it. */
    public abstract void s();

    /** onFieldChange, as the subclass names it. */
    public abstract boolean v(int localFieldId, int fieldId, Object object);

    /** setVariable, as the subclass names it. */
    public abstract boolean A(int variableId, Object value);

    /** executeBindings, as the subclass names it. */
    public abstract void n();

    @Override
    public boolean hasPendingBindings() {
        return r();
    }

    @Override
    public void invalidateAll() {
        s();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return v(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return A(variableId, value);
    }

    @Override
    protected void executeBindings() {
        n();
    }

    /** Notifies a variable change (notifyPropertyChanged). */
    protected final void k(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** Schedules a binding pass (requestRebind). */
    protected final void x() {
        requestRebind();
    }

    public abstract void setCreator(Creator creator);
}
