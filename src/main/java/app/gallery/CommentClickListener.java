/*
 * Serves two click uses, chosen by type. Type 0 casts listener to the gallery view model and
 * receiver to a selected image, then dispatches an ImageDeleteClicked action for that image. Every
 * other type casts listener to a PostViewHolder and receiver to a comment, then reports a profile
 * click for the comment's author. A listener/receiver pair that does not match its type throws
 * ClassCastException on click.
 */
package app.gallery;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.taglist.PostViewHolder;

import com.vellenor.data.local.entity.GalleryImage;
import com.vellenor.data.remote.model.response.ZenreRexResponse;
import com.vellenor.ui.gallery.GalleryViewModel;

import gallery.GalleryAction;
import gallery.SelectedImageItem;

import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener implements View.OnClickListener {

    public final int type;
    public final Object listener;
    public final Object receiver;

    public CommentClickListener(Object listener, int type, Object receiver) {
        this.type = type;
        this.listener = listener;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                ViewModel viewModel = (ViewModel) this.listener;
                SelectedImageItem item = (SelectedImageItem) this.receiver;
                // Both null checks run before any use, so a missing captured value fails here
                // rather than deep in the dispatch.
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(item, "$item");
                GalleryViewModel model = (GalleryViewModel) viewModel;
                GalleryImage image = item.getData();
                Intrinsics.checkNotNullParameter(image, "image");
                GalleryAction.ImageDeleteClicked action = new GalleryAction.ImageDeleteClicked(image);
                model.getActionHandler().dispatch(action);
                break;
            }
            // Any type other than 0 lands here, not just 1.
            default: {
                PostViewHolder holder = (PostViewHolder) this.listener;
                ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Comment comment = (ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Comment) this.receiver;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(comment, "$comment");
                // The first argument is the comment's own id, followed by the author's username,
                // nickname and official flag.
                holder.getListener().onUserProfileClick(comment.getId(), comment.getUser().getUsername(), comment.getUser().getNickname(),
                        comment.getUser().getOfficial());
                break;
            }
        }
    }
}
