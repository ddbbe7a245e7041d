/*
 * Binds a video card: title, thumbnail, player, description and duration views, driven by a Video
 * and two click listeners. Each setter stores its value, sets its own dirty bit (video 0x2, share
 * 0x4, play 0x8), notifies the property and requests a rebind. invalidateAll sets 0x10.
 * executeBindings takes a snapshot of the flags and fields, then updates only the views whose
 * inputs changed. Video data goes to the texts, image and aspect ratio, the share listener to the
 * title, and the play listener to both the thumbnail and the player.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.vellenor.R;
import com.vellenor.data.local.entity.Video;
import com.vellenor.widget.VellenorImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ViewBindingAdapters;

public final class VideoItemBinding extends VideoBinding {

    /**
     * The play icon is found only by its id, in slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_play, 6);
    }

    // variables
    public long mDirtyFlags = -1L;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, five tagged views at 1 to 5, and the play icon at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (VellenorImageView) bindings[2]
                , (PlayerView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playerView.setTag(null);
        this.descriptionView.setTag(null);
        this.durationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Starts true; only the final else branch clears it.
        boolean variableSet = true;
        if (54 == variableId) {
            View.OnClickListener clickHandler = (View.OnClickListener) variable;
        }
        else if (25 == variableId) {
            setVideo((Video) variable);
        }
        else if (55 == variableId) {
            setShareClickListener((View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setPlayClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVideo(Video video) {
        this.mVideo = video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // id 25 is the same id that setVariable sends here.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setPlayClickListener(View.OnClickListener playClickListener) {
        this.mPlayClickListener = playClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void invalidateVideo() {}

    @Override
    public final void setShareClickListener(View.OnClickListener shareClickListener) {
        this.mShareClickListener = shareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Video video = this.mVideo;
        final View.OnClickListener shareClickListener = this.mShareClickListener;
        final View.OnClickListener playClickListener = this.mPlayClickListener;
        // 0x12 joins the video bit 0x2 and the full bit 0x10.
        long videoDirty = 0x12L & dirtyFlags;
        boolean videoHasTitle = false;
        String titleText = null;
        String videoSubject;
        String videoVideoTime;
        String videoThumbnailImageUrl;
        float videoAspectRatio;

        if (videoDirty != 0L) {
            Video.Title videoTitle;
            if (video != null) {
                videoSubject = video.getSubject();
                videoVideoTime = video.getVideoTime();
                videoAspectRatio = video.aspectRatio();
                videoTitle = video.getTitle();
                videoThumbnailImageUrl = video.getThumbnailImageUrl();
            }
            else {
                // With no video, the texts and URL fall back to null and the aspect ratio to 0.0.
                videoThumbnailImageUrl = null;
                videoVideoTime = null;
                videoTitle = null;
                videoAspectRatio = 0.0F;
                videoSubject = null;
            }
            // The title shows whenever the video has a Title object, whatever its name is.
            if (videoTitle != null) {
                videoHasTitle = true;
            }
            if (videoTitle != null) {
                titleText = videoTitle.getName();
            }
            // The text is the name, a space, then the go_to_read_title string. For example, the
            // name "Ep 1" gives "Ep 1 " followed by that string.
            titleText = new StringBuilder(titleText + " ")
                    .append(this.titleView.getResources().getString(R.string.go_to_read_title)).toString();
        }
        else {
            videoVideoTime = null;
            videoThumbnailImageUrl = null;
            videoAspectRatio = 0.0F;
            videoSubject = null;
        }
        // 0x18 joins the play bit 0x8 and the full bit 0x10.
        long playClickDirty = dirtyFlags & 0x18L;
        // 0x14 joins the share bit 0x4 and the full bit 0x10, so the title view gets the share
        // listener.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.titleView.setOnClickListener(shareClickListener);
        }
        if (videoDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            ViewBindingAdapters.setVisible(this.titleView, videoHasTitle);
            // Only the thumbnail URL is passed; the other loader arguments are null or zero.
            ViewBindingAdapters.loadImage(this.thumbnailView, videoThumbnailImageUrl, null, null, null, 0.0F);
            // The player's width follows the video's aspect ratio, which is 0.0 when there is no
            // video.
            ViewBindingAdapters.setAspectRatioWidth(this.playerView, videoAspectRatio);
            TextViewBindingAdapter.setText(this.descriptionView, videoSubject);
            TextViewBindingAdapter.setText(this.durationView, videoVideoTime);
        }
        if (playClickDirty != 0L) {
            // The thumbnail and the player share one play listener, so a tap on either calls the
            // same handler.
            this.thumbnailView.setOnClickListener(playClickListener);
            this.playerView.setOnClickListener(playClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 stands for everything, so the first pass sets every view and listener.
                mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }
}
