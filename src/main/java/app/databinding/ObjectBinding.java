/*
 * Abstract binding base with one Object slot, which the first constructor fills with the given
 * view and the second leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectBinding extends ViewDataBinding {

    public Object boundData;

    public ObjectBinding(Object obj, View view, View boundData) {
        super(obj, view, 0);
        this.boundData = boundData;
    }

    public ObjectBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
