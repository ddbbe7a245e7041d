/*
 * On click, sends a ComposeEvent.ImageDeleteClicked carrying the item's image through the
 * post-write view model's events dispatcher. It mirrors GalleryImageClickListener but targets the
 * compose screen's event type and view model.
 */
package app.gallery;

import android.view.View;

import androidx.lifecycle.ViewModel;

import gallery.SelectedImageItem;

import com.vellenor.data.local.entity.GalleryImage;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;

import pelvozo.ComposeEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ZenreRexImageAttachClickListener implements View.OnClickListener {

    public final ViewModel postWriteViewModel;
    public final SelectedImageItem item;

    public ZenreRexImageAttachClickListener(ViewModel postWriteViewModel, SelectedImageItem item) {
        this.postWriteViewModel = postWriteViewModel;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        ViewModel postWriteViewModel = this.postWriteViewModel;
        // Both captured values are checked for null before the cast, so a missing value fails
        // before any event is built.
        Intrinsics.checkNotNullParameter(postWriteViewModel, "$viewModel");
        SelectedImageItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The view model must be a ZenreRexPostWriteViewModel, or this cast throws
        // ClassCastException.
        ZenreRexPostWriteViewModel viewModel = (ZenreRexPostWriteViewModel) postWriteViewModel;
        GalleryImage image = item.getData();
        // The image itself must be non-null too, since the event is built from it.
        Intrinsics.checkNotNullParameter(image, "image");
        ComposeEvent.ImageDeleteClicked event = new ComposeEvent.ImageDeleteClicked(image);
        // Nothing is removed here; the click only becomes an event for the view model's handlers.
        viewModel.getEvents().dispatch(event);
    }
}
