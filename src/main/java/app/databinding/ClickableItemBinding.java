/*
 * Abstract data-binding base for a row with one title text view and a click listener variable. It
 * passes zero observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableItemBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener ClickListener);


    public ClickableItemBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
