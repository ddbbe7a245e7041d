/*
 * Abstract binding base with no views or variables and no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding2 extends ViewDataBinding {

    public SimpleBinding2(Object obj, View view) {
        super(obj, view, 0);
    }
}
