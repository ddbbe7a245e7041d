/*
 * On click, sends an ImageDeleteClicked action carrying the item's image to the gallery view
 * model's action handler, the same work as type 0 of CommentClickListener.
 */
package app.gallery;

import android.view.View;

import androidx.lifecycle.ViewModel;

import gallery.GalleryAction;
import gallery.SelectedImageItem;

import com.vellenor.data.local.entity.GalleryImage;
import com.vellenor.ui.gallery.GalleryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryImageClickListener implements View.OnClickListener {

    public final ViewModel viewModel;
    public final SelectedImageItem item;

    public GalleryImageClickListener(ViewModel viewModel, SelectedImageItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        ViewModel viewModel = this.viewModel;
        // Both captured values are checked for null before the cast and dispatch.
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        SelectedImageItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The stored view model must be a GalleryViewModel, or this cast throws
        // ClassCastException.
        GalleryViewModel model = (GalleryViewModel) viewModel;
        GalleryImage image = item.getData();
        Intrinsics.checkNotNullParameter(image, "image");
        GalleryAction.ImageDeleteClicked action = new GalleryAction.ImageDeleteClicked(image);
        // Nothing is deleted here; removal is left to whatever handles the action.
        model.getActionHandler().dispatch(action);
    }
}
