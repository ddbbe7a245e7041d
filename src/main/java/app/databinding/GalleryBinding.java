/*
 * Abstract data-binding base exposing a gallery view model variable; the super call declares no
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.gallery.GalleryViewModel;

public abstract class GalleryBinding extends ViewDataBinding {
    public GalleryViewModel viewModel;

    public GalleryBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
