package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a single-row binding: holds the row's item (variable 25) and the screen's view model
 * (variable 56), which the subclass sets and reads.
 */
public abstract class TagTalkTagBindingBase extends ViewDataBinding {
    public Object item;

    public Object viewModel;

    public TagTalkTagBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
