package common;

import android.view.View;

import app.databinding.BridgedBinding;

/**
 * Base of the video autoplay sheet's row (VideoIxmeRexItemBinding): the row's bound item (id 25)
 * and view model (id 56), and ViewDataBinding's members under the names the row calls
 * (BridgedBinding).
 */
public abstract class ZenreRexTagBindingBase extends BridgedBinding {
    public Object item;
    public Object viewModel;

    protected ZenreRexTagBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
