/*
 * Abstract binding for a video item that holds title, duration and description text views, an
 * icon, a thumbnail image and an ExoPlayer PlayerView. It also has fields for the bound Video and
 * for play and share click listeners, which the abstract setters leave to an implementing class to
 * store and apply.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.vellenor.data.local.entity.Video;
import com.vellenor.widget.VellenorImageView;

public abstract class VideoBinding extends ViewDataBinding
{
	public final AppCompatTextView descriptionView;
	public final AppCompatTextView durationView;
	public final AppCompatImageView iconView;
	public View.OnClickListener mPlayClickListener;
	public Video mVideo;
	public View.OnClickListener mShareClickListener;
	public final PlayerView playerView;
	public final VellenorImageView thumbnailView;
	public final AppCompatTextView titleView;

	/**
	 * The parameter order differs from the field order: the first text view becomes the title, and
	 * the last two become the duration and the description. Callers must pass the views in exactly
	 * this sequence.
	 */
	public VideoBinding(Object bindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, VellenorImageView vellenorImageView, PlayerView playerView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3)
	{
		super(bindingComponent, view, 0);
		this.titleView = appCompatTextView;
		this.iconView = appCompatImageView;
		this.thumbnailView = vellenorImageView;
		this.playerView = playerView;
		this.durationView = appCompatTextView2;
		this.descriptionView = appCompatTextView3;
	}

	public abstract void setVideo(Video video);

	public abstract void setPlayClickListener(View.OnClickListener onClickListener);

	public abstract void invalidateVideo();

	public abstract void setShareClickListener(View.OnClickListener onClickListener);
}
