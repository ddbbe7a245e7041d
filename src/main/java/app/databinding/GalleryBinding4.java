/*
 * Abstract binding base for a gallery screen that holds a clickable tag row, a toolbar, three
 * RecyclerViews and a GalleryViewModel for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.gallery.GalleryViewModel;

public abstract class GalleryBinding4 extends ViewDataBinding {
    public final ClickableItemBinding tagLayout;
    public final ToolbarBinding headerLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public GalleryViewModel viewModel;

    public GalleryBinding4(Object obj, View view, ClickableItemBinding clickableItemBinding, ToolbarBinding toolbarBinding, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3) {
        // The third argument tells ViewDataBinding to reserve six local observable-field slots for
        // subclass registrations.
        super(obj, view, 6);
        this.tagLayout = clickableItemBinding;
        this.headerLayout = toolbarBinding;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
    }
}
