/*
 * Abstract binding holder for a clickable image-and-name row: an image view, a divider and a name
 * text are fixed at construction, and a label string and a click listener are left for callers to
 * assign.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.widget.VellenorImageView;

public abstract class ItemClickBinding extends ViewDataBinding {

    public final VellenorImageView imageView;
    public final View divider;
    public final AppCompatTextView nameText;

    public String label;

    public View.OnClickListener clickListener;

    public ItemClickBinding(Object obj, View view, VellenorImageView imageView,
                               View divider, AppCompatTextView nameText) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.divider = divider;
        this.nameText = nameText;
    }
}
