package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.mapper.TitleListItem;

/**
 * Exposes the title view. item stays null until assigned, since the constructor never sets it.
 */
public abstract class TitleItemBinding3 extends ViewDataBinding {

    public final AppCompatTextView titleDescription;
    public TitleListItem.SeasonItem mItem;

    public TitleItemBinding3(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleDescription = titleText;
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
