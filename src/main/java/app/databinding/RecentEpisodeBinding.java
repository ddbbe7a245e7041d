/*
 * Binds a RecentReadEpisodeItem page handler to a recent-episode row with a thumbnail, a divider
 * sized by reading progress and two text lines. Row clicks become an analytics event dispatched
 * through the MainViewModel's actions. Bit 0x1 marks a new page handler, 0x2 a new view model and
 * 0x4 a full invalidate. Content is rebound on 0x1 or 0x4, while the click listener is attached
 * only on 0x4. The click handler reads both fields when the click happens, so a changed view model
 * needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.RecentReadItem;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.EpisodeProgress;
import com.vellenor.data.local.entity.RecentReadEpisode;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;
import ui.binding.ViewBindingAdapters;

public final class RecentEpisodeBinding extends MainBinding6 implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These two views are mapped to slots 5 and 6 by id but are not kept in fields.
    sViewsWithIds.put(R.id.iv_thumbnail, 5);
    sViewsWithIds.put(R.id.tv_navigate_title, 6);
  }

  public final ClickListener callback6;
  public final ConstraintLayout rootLayout;
  public final VellenorImageView thumbnailImage;
  public final View divider;

  public long mDirtyFlags;

  public RecentEpisodeBinding(final DataBindingComponent bindingComponent, final View root) {
    // Seven slots: 0 is the root, 1 the thumbnail, 2 the title text, 3 the divider, 4 the subtitle
    // text, and 5 and 6 the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RecentEpisodeBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[4]);
    // Starts with every bit set, though invalidateAll at the end replaces this with 0x4.
    this.mDirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailImage = (VellenorImageView) bindings[1];
    this.thumbnailImage.setTag(null);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Wraps this handler with callback id 1 so the row's clicks reach onClick.
    this.callback6 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecentReadItem.RecentReadEpisodeItem pageHandler = this.mPageHandler;
    String thumbnailImageImageUrl = null;
    float dividerLayoutWeight = 0.0f;
    String titleViewText = null;
    String subtitleViewText = null;

    // 0x5 covers a new page handler or a full invalidate. A new view model alone (0x2) skips this
    // block.
    if ((dirtyFlags & 0x5L) != 0) {
      // read pageHandler.episodeProgress
      EpisodeProgress episodeProgress = null;
      if (pageHandler != null) {
        episodeProgress = pageHandler.getEpisodeProgress();
      }
      // read pageHandler.recentReadEpisode
      RecentReadEpisode pageHandlerRecentReadEpisode = null;
      if (pageHandler != null) {
        pageHandlerRecentReadEpisode = pageHandler.getRecentReadEpisode();
      }

      // If the progress is missing, the weight stays 0.0 and is still applied to the divider.
      if (episodeProgress != null) {
        dividerLayoutWeight = episodeProgress.progress();
      }
      // If the episode is missing, the URL and both texts stay null and are applied as null.
      if (pageHandlerRecentReadEpisode != null) {
        subtitleViewText = pageHandlerRecentReadEpisode.getName();
        titleViewText = pageHandlerRecentReadEpisode.getTitleName();
        thumbnailImageImageUrl = pageHandlerRecentReadEpisode.getTitleThumbnailImageUrl();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(this.callback6);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapters.loadImage(this.thumbnailImage, thumbnailImageImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0f);
      // The progress value from the page handler is passed as the divider's width ratio.
      ViewBindingAdapters.setThumbnailWidthRatio(this.divider, dividerLayoutWeight);
      // the episode name goes to titleView, the title name to subtitleView
      TextViewBindingAdapter.setText(this.titleView, subtitleViewText);
      TextViewBindingAdapter.setText(this.subtitleView, titleViewText);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Id 25 is the page handler and id 56 the view model. Both mark a bit and request a rebind,
    // and any other id returns false.
    if (25 == variableId) {
      this.mPageHandler = (RecentReadItem.RecentReadEpisodeItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    }
    else if (56 == variableId) {
      this.mViewModel = (MainViewModel) variable;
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
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so this always reports no change.
    return false;
  }

  @Override
  public final void onClick(int callbackArg_0) {
    // localize variables for thread safety
    final RecentReadItem.RecentReadEpisodeItem pageHandler = this.mPageHandler;
    final MainViewModel viewModel = this.mViewModel;

    // The click does nothing unless the view model, the page handler and its episode are all
    // non-null.
    if (viewModel != null && pageHandler != null) {
      final RecentReadEpisode pageHandlerRecentReadEpisode = pageHandler.getRecentReadEpisode();
      if (pageHandlerRecentReadEpisode != null) {
        long pageHandlerRecentReadEpisodeGetTitleId = pageHandlerRecentReadEpisode.getTitleId();
        String pageHandlerRecentReadEpisodeGetTitleName = pageHandlerRecentReadEpisode.getTitleName();
        long pageHandlerRecentReadEpisodeGetEpisodeId = pageHandlerRecentReadEpisode.getEpisodeId();
        String pageHandlerRecentReadEpisodeGetName = pageHandlerRecentReadEpisode.getName();

        // Built from the title id, title name, episode id and episode name read at click time, so
        // it reflects the latest page handler.
        AnalyticsEvent.RecentReadEpisodeTitleClicked event = new AnalyticsEvent.RecentReadEpisodeTitleClicked(pageHandlerRecentReadEpisodeGetTitleId, pageHandlerRecentReadEpisodeGetTitleName, pageHandlerRecentReadEpisodeGetEpisodeId, pageHandlerRecentReadEpisodeGetName);
        viewModel.getActions().dispatch(event);
      }
    }
  }
}
