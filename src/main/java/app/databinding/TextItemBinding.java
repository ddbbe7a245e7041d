/*
 * Abstract binding that holds one text view and a settable SettingItem.NumberItem for subclasses
 * to bind; it observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;

public abstract class TextItemBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public SettingItem.NumberItem item;

    public TextItemBinding(Object bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
