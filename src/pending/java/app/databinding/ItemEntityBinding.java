/*
 * Abstract ViewDataBinding base with no views of its own, holding only a settable
 * InterviewListItem.InterviewImage item field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import interview.InterviewListItem;

public abstract class ItemEntityBinding extends ViewDataBinding {

    public InterviewListItem.InterviewImage item;

    public ItemEntityBinding(View root, Object component) {
        super(component, root, 0);
    }
}
