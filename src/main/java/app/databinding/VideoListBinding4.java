/*
 * Binds one video row of a video list by wrapping an included video-item binding. The row's video
 * item and the list view model come in through setVariable. executeBindings forwards the item's
 * video and two click listeners to the included binding, then runs that binding's own pending
 * updates. Taps come back through onClick with listener id 1 or 2; each reads the current item and
 * view model and dispatches a video-clicked or title-clicked action to the view model's data
 * source. Invalidation, pending checks and the lifecycle owner are passed down to the included
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import app.videolist.VideoListAction;
import app.videolist.VideoListItemKey;
import com.vellenor.R;
import com.vellenor.data.local.entity.Video;
import com.vellenor.ui.videolist.VideoListViewModel;

public final class VideoListBinding4 extends VideoListBinding3 implements ClickListener.ClickHandler {
    /**
     * Declares that the item_video layout is included inside the root view (slot 0) and that its
     * binding occupies slot 1 of a 2-slot binding array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final ClickListener callback1;
    public final ClickListener callback2;
    public long dirtyFlags;
    public final VideoBinding itemVideo;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        String[] strArr = {"item_video"};
        includedLayouts.setIncludes(0, strArr, new int[]{1}, new int[]{R.layout.item_video});
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j10;
        Video video;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoListItemKey.VideoItem videoItem = this.listener;
        // The included binding gets a new video only when the item changed (bit 1) or on a full
        // invalidation (bit 4); a view-model change alone leaves it untouched.
        if ((j10 & 5) != 0) {
            if (videoItem != null) {
                video = videoItem.video;
            } else {
                video = null;
            }
        } else {
            video = null;
        }
        if ((j10 & 5) != 0) {
            this.itemVideo.setVideo(video);
        }
        // The listeners are fixed for this binding's lifetime, so they are handed over only on a
        // full invalidation.
        if ((j10 & 4) != 0) {
            this.itemVideo.setPlayClickListener(this.callback1);
            this.itemVideo.setShareClickListener(this.callback2);
        }
        // Runs the included binding's pending updates now, so the row and its child refresh in the
        // same pass.
        executeBindingsOn(this.itemVideo);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this row or the included video binding has unapplied
        // changes.
        return this.itemVideo.hasPendingBindings();
    }

    @Override // app.callback.ClickListener.ClickHandler
    public final void onClick(int i) {
        // Id 1 comes from callback1, set as the play listener; id 2 comes from callback2, set as
        // the share listener and dispatched here as a title click.
        if (i != 1) {
            if (i == 2) {
                VideoListItemKey.VideoItem videoItem = this.listener;
                VideoListViewModel videoListViewModel = this.viewModel;
                if (videoListViewModel != null && videoItem != null) {
                    Video video = videoItem.video;
                    if (video != null) {
                        Video.Title title = video.getTitle();
                        // A video without a title sends nothing for id 2.
                        if (title != null) {
                            long titleId = title.getId();
                            String titleName = title.getName();
                            long videoId = video.getId();
                            VideoListAction.VideoTitleClicked titleClicked = new VideoListAction.VideoTitleClicked(titleId, titleName, videoId);
                            // Carries the title's id and name together with the video id.
                            videoListViewModel.getDataSource().dispatch(titleClicked);
                        }
                    }
                }
            }
        } else {
            VideoListItemKey.VideoItem videoItem = this.listener;
            VideoListViewModel videoListViewModel = this.viewModel;
            if (videoListViewModel != null && videoItem != null) {
                Video video = videoItem.video;
                if (video != null) {
                    String videoUrl = video.getVideoUrl();
                    long videoId = video.getId();
                    // Sends the video URL and id; a null video or missing item or view model sends
                    // nothing.
                    VideoListAction.VideoClicked videoClicked = new VideoListAction.VideoClicked(videoUrl, videoId);
                    videoListViewModel.getDataSource().dispatch(videoClicked);
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidates the included binding as well, so a full refresh also redraws the video item.
        this.itemVideo.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable id 25 carries the video item (bit 1) and id 56 the view model (bit 2). Other
        // ids return false so the caller knows this layout ignores them.
        if (25 == i) {
            this.listener = (VideoListItemKey.VideoItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            if (56 != i) {
                return false;
            }
            this.viewModel = (VideoListViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    public VideoListBinding4(DataBindingComponent bindingComponent, View view) {
        // Collects the 2 binding slots, using sIncludes to inflate the included item_video binding
        // into slot 1.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private VideoListBinding4(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        super(view, bindingComponent);
        this.dirtyFlags = -1;
        VideoBinding videoBinding = (VideoBinding) objArr[1];
        this.itemVideo = videoBinding;
        // Registers the included binding as a child so it takes part in this binding's rebinds.
        if (videoBinding != null) {
            setContainedBinding(videoBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener ids must match the cases in onClick: 1 for play and 2 for the title action.
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i10) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // this row's lifecycle.
        this.itemVideo.setLifecycleOwner(lifecycleOwner);
    }
}
