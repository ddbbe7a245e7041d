package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.widget.VellenorImageView;

/**
 * Binding holding a single thumbnail image view, fixed at construction.
 */
public abstract class ImageViewBinding extends ViewDataBinding {

    public final VellenorImageView thumbnail;

    public ImageViewBinding(Object _bindingComponent, View _root, VellenorImageView thumbnail) {
        super(0, _root, _bindingComponent);
        this.thumbnail = thumbnail;
    }
}
