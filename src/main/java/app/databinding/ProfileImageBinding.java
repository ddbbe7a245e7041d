/*
 * Abstract binding for one picked image. It holds an icon view, an image view and a slot for the
 * selected-image item that a subclass binds, and it registers no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.widget.VellenorImageView;
import gallery.SelectedImageItem;

public abstract class ProfileImageBinding extends ViewDataBinding {
    public SelectedImageItem viewModel;
    public final AppCompatImageView iconView;
    public final VellenorImageView imageView;

    public ProfileImageBinding(Object component, View root, AppCompatImageView iconView, VellenorImageView imageView) {
        super(component, root, 0);
        this.iconView = iconView;
        this.imageView = imageView;
    }
}
