/*
 * Holds the views of a layout with a thumbnail, an overlay view, a badge text, a subtitle and a
 * title, plus an InterviewListItem.Header listener that a concrete binding reads. The constructor
 * takes the thumbnail, overlay, badge, subtitle and title in that order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.widget.VellenorImageView;

import interview.InterviewListItem;

public abstract class ThumbnailTextBinding extends ViewDataBinding {
  public final AppCompatTextView badgeView;

  public final VellenorImageView thumbnailView;

  public final View overlayView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public InterviewListItem.Header mListener;

  public ThumbnailTextBinding(Object _bindingComponent, View _root,
      VellenorImageView thumbnailView, View overlayView, AppCompatTextView badgeView,
      AppCompatTextView subtitleView, AppCompatTextView titleView) {
    // A local field count of 0 means no observable fields are watched at this level.
    super(_bindingComponent, _root, 0);
    this.badgeView = badgeView;
    this.thumbnailView = thumbnailView;
    this.overlayView = overlayView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
