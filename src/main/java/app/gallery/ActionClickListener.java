package app.gallery;

import android.view.View;

import app.taglist.ActionViewHolder;

import com.vellenor.ui.gallery.GalleryFragment;
import com.vellenor.ui.gallery.GalleryViewModel;

import gallery.GalleryAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final Object listener;
    public final int type;

    public ActionClickListener(int type, Object listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        // type decides what listener holds. 0 means a GalleryFragment and any other value an
        // ActionViewHolder. A mismatch fails the cast with ClassCastException.
        switch (this.type) {
            case 0: {
                GalleryFragment fragment = (GalleryFragment) this.listener;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((GalleryViewModel) fragment.getViewModel()).getActionHandler().dispatch(GalleryAction.AlbumTitleClicked.INSTANCE);
                break;
            }
            default: {
                ActionViewHolder holder = (ActionViewHolder) this.listener;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.getListener().onRefresh();
                break;
            }
        }
    }
}
