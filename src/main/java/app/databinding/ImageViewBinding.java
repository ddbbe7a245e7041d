/*
 * Abstract binding base that only holds a thumbnail image view, with no variables and a local
 * field count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.widget.VellenorImageView;

public abstract class ImageViewBinding extends ViewDataBinding {

    public final VellenorImageView thumbnail;

    public ImageViewBinding(Object _bindingComponent, View _root, VellenorImageView thumbnail) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
    }
}
