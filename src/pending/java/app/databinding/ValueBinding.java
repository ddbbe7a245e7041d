/*
 * Abstract binding base with one string variable, valueText, whose setter each subclass must
 * supply; it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ValueBinding extends ViewDataBinding {

    public String valueText;

    public ValueBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setValueText(String charSequence);
}
