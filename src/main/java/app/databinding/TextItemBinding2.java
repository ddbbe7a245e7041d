/*
 * Abstract binding for a single text view, with its AlarmItem.TextItem held in the item field; it
 * passes 0 observable fields to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.alarm.AlarmItem;

public abstract class TextItemBinding2 extends ViewDataBinding {

    public final AppCompatTextView textView;

    public TextItemBinding2(Object binding, View root, AppCompatTextView textView) {
        super(binding, root, 0);
        this.textView = textView;
    }

    public AlarmItem.TextItem item;
}
