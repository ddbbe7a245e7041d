/*
 * Binds one gallery album row: the album item's data fills a thumbnail, a count label and a name
 * label. Tapping the row sends an album-clicked action carrying the album name to the gallery view
 * model. setVariable records the item or the view model with a dirty bit, and executeBindings
 * rebinds the views only for item or full-invalidation changes. The single row listener calls back
 * into _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.GalleryAlbum;
import com.vellenor.ui.gallery.GalleryViewModel;
import com.vellenor.widget.VellenorImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import gallery.AlbumItem;
import gallery.GalleryAction;
import ui.binding.ViewBindingAdapters;

public final class GalleryItemBinding extends CommonBinding implements ClickListener.ClickHandler {

    public final ConstraintLayout rootView;
    public final ClickListener mCallback8;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VellenorImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one, so the click handler ignores sourceId.
        mCallback8 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is full invalidation, 0x1 the album item and 0x2 the view model. The
            // constructor's call means the first pass binds all views and attaches the row
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            // Variable 25 is stored in secondData and 56 in firstData. executeBindings
            // and the click handler cast them back in that pairing.
            this.secondData = (AlbumItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            this.firstData = (GalleryViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock so changes made during binding are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        AlbumItem albumItem = (AlbumItem) this.secondData;
        int albumItemAlbumCount = 0;
        String albumItemAlbumAlbumName = null;
        String stringValueOfAlbumItemAlbumCount = null;
        String albumItemAlbumFirstImagePath = null;
        GalleryAlbum albumItemAlbum = null;

        // Only the item bit or the full-invalidation bit rebinds (mask 0x5). A new view model
        // alone (0x2) changes nothing on screen because it is read only on click.
        if ((dirtyFlags & 0x5L) != 0) {
                if (albumItem != null) {
                    // read albumItem.album
                    albumItemAlbum = albumItem.getData();
                }

                // A missing item or missing album leaves the name and the image path null and the
                // count 0.
                if (albumItemAlbum != null) {
                    // read albumItem.album.albumName
                    albumItemAlbumAlbumName = albumItemAlbum.getAlbumName();
                    // read albumItem.album.firstImagePath
                    albumItemAlbumFirstImagePath = albumItemAlbum.getFirstImagePath();
                    // read albumItem.album.count
                    albumItemAlbumCount = albumItemAlbum.getCount();
                }

                // read String.valueOf(albumItem.album.count)
                stringValueOfAlbumItemAlbumCount = String.valueOf(albumItemAlbumCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The thumbnail comes from the album's first image path. The album name goes into
            // dividerView, which is cast here because its slot holds an AppCompatTextView.
            ViewBindingAdapters.loadImage((VellenorImageView) this.iconView, albumItemAlbumFirstImagePath, null, null, null, 0f);
            TextViewBindingAdapter.setText(this.titleText, stringValueOfAlbumItemAlbumCount);
            TextViewBindingAdapter.setText((AppCompatTextView) this.dividerView, albumItemAlbumAlbumName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootView.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

        AlbumItem albumItem = (AlbumItem) this.secondData;
        GalleryViewModel viewModel = (GalleryViewModel) this.firstData;

        // The click is dropped unless the view model, the item and the album data are all present;
        // only the album name is sent, not the item.
        if (viewModel != null && albumItem != null) {
            GalleryAlbum albumItemAlbum = albumItem.getData();
            if (albumItemAlbum != null) {
                // read albumItem.album.albumName
                String albumItemAlbumAlbumName = albumItemAlbum.getAlbumName();

                viewModel.getActionHandler().dispatch(new GalleryAction.AlbumClicked(albumItemAlbumAlbumName));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
