package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.mypage.MyPageViewModel;
import app.feed.model.FeedItem;

public abstract class MyPageBinding6 extends ViewDataBinding {
    public final AppCompatTextView nameView;
    public final View dividerView;
    public final AppCompatTextView levelView;
    public FeedItem.MyPostEmpty userInfo;
    public MyPageViewModel myPageViewModel;
    /** The row's variables, under the names its subclass sets them. */
    protected FeedItem.MyPostEmpty mUserInfo;
    protected MyPageViewModel mMyPageViewModel;

    /**
     * Parameter order differs from field order: root, divider, name, level, then component.
     * Callers must follow it exactly.
     */
    public MyPageBinding6(View root, View dividerView, AppCompatTextView nameView, AppCompatTextView levelView,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.dividerView = dividerView;
        this.levelView = levelView;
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
