/*
 * Abstract binding base that exposes one text view and registers no observable local fields (count
 * 0).
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public final AppCompatTextView textView;

    public TextBindingBase(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.textView = appCompatTextView;
    }
}
