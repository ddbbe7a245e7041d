package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.model.PostTagEvent;
import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

/**
 * Binds the talk tab's write row (item_zenrerex_write_button): its button sends
 * PostTagEvent.ClickWritePost.Text, which opens post writing for a signed-in reader. No field is
 * observed; the item (25) is accepted and unused.
 */
public final class WriteButtonBinding extends ZenreRexListRecentBinding6 {
    private long dirtyFlags = -1L;

    public WriteButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private WriteButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.button.setOnClickListener(clicked -> {
            ZenreRexListRecentViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getDispatcher().dispatch(PostTagEvent.ClickWritePost.Text.INSTANCE);
            }
        });
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (56 == variableId) {
            // The list adapter is shared by the talk pages; only the recent page's view model routes the click.
            this.viewModel = variable instanceof ZenreRexListRecentViewModel ? (ZenreRexListRecentViewModel) variable : null;
            return true;
        }
        return 25 == variableId;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
