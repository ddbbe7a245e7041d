/*
 * Abstract binding base for a gallery page that holds the image and photo views, along with the
 * view model and page variables that a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.gallery.GalleryViewModel;
import com.vellenor.widget.VellenorImageView;

import gallery.GalleryItem;

public abstract class GalleryBinding3 extends ViewDataBinding {

    public GalleryViewModel viewModel;

    public GalleryItem.Image page;

    public final VellenorImageView image;

    public final View photoView;

    public GalleryBinding3(View _root, View photoView, VellenorImageView image, Object _bindingComponent) {
        // Reserves one observable local field slot. The arguments arrive in a different order from
        // the other bases, with the root first and the binding component last.
        super(_bindingComponent, _root, 1);
        this.image = image;
        this.photoView = photoView;
    }
}
