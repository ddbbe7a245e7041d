package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The abstract bindings whose subclasses call ViewDataBinding's members under obfuscated names
 * (r/s/v/A/n, k/x): those names forwarded to the real members.
 */
public abstract class BridgedBinding extends ViewDataBinding {

    protected BridgedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
}
