/*
 * Shows the next episode's thumbnail and name in a tappable row and forwards taps to the episode
 * view model. The item (id 25) and the view model (id 56) are set through `A()`, which ORs bit 0x1
 * or 0x2 and then calls the inherited `x()`. `s()` sets the full-refresh bit 0x4. `n()` takes and
 * clears the flags under the lock, rebinds the image and title when the item bit or the
 * full-refresh bit is set, and attaches the click listener only on a full refresh. `onClick` reads
 * the view model at tap time, so a view model set later takes effect without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import app.callback.ClickListener;
import adapters.TextBindingAdapters;
import app.episode.DetailItem;
import app.episode.EpisodeEvent;

import com.vellenor.R;
import com.vellenor.data.local.entity.Episode;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;

public final class EpisodeItemBinding extends EpisodeBinding6 implements ClickListener.Listener {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title and arrow ids take slots 3 and 4, and their views are only cast. Slots 1 and 2
    // (thumbnail and title) go to the superclass, and slot 0 is the root layout.
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_arrow, 4);
  }

  public final ConstraintLayout rootLayout;

  public final ClickListener onEpisodeItemClickHandler;

  public long dirtyFlags = -1L;

  public EpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));

  }

  private EpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (VellenorImageView) bindings[1], (AppCompatTextView) bindings[2]
    );
    final AppCompatImageView ivArrow = (AppCompatImageView) bindings[4];
    final AppCompatTextView tvTitle = (AppCompatTextView) bindings[3];
    thumbnailView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // `onClick` below ignores its int argument, so the id 1 given here does not change which
    // action runs.
    this.onEpisodeItemClickHandler = new ClickListener(this, 1);
    // `s()` sets `dirtyFlags` to 4, so the first pass binds the image, the title and the click
    // listener.
    s();
  }

  @Override
  public boolean r() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    x();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        episodeListAdapter = (DetailItem.NextEpisodeItem) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        k(25);
        super.x();
        return true;
      case 56 :
        // Bit 0x2 lies outside both masks tested in `n()` (0x5 and 0x4), so setting only the view
        // model rebinds no view.
        episodeViewModel = (EpisodeViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        k(56);
        super.x();
        return true;
    }
    return false;
  }

  @Override
  public boolean v(int localFieldId, int higherCallbackId, Object obj) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String episodeListAdapterNextEpisodeGetGridThumbnailImageUrl = null;
    DetailItem.NextEpisodeItem episodeListAdapter = this.episodeListAdapter;
    java.lang.String episodeListAdapterNextEpisodeGetName = null;
    Episode.NextEpisode episodeListAdapterNextEpisode = null;

    // Example: after `A(25, item)` the snapshot is 0x1, and 0x1 & 0x5 = 1, so the image and title
    // are rebound. After `s()` it is 0x4, which also matches.
    if ((dirtyFlags & 0x5L) != 0) {



      // A null item or a null next episode leaves the URL and name null, and those nulls are still
      // passed to the adapters below.
      if (episodeListAdapter != null) {
        // read episodeListAdapter.nextEpisode
        episodeListAdapterNextEpisode = episodeListAdapter.getNextEpisode();
      }


      if (episodeListAdapterNextEpisode != null) {
        // read episodeListAdapter.nextEpisode.gridThumbnailImageUrl
        episodeListAdapterNextEpisodeGetGridThumbnailImageUrl = episodeListAdapterNextEpisode.getGridThumbnailImageUrl();
        // read episodeListAdapter.nextEpisode.name
        episodeListAdapterNextEpisodeGetName = episodeListAdapterNextEpisode.getName();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingAdapters.loadImage(this.thumbnailView, episodeListAdapterNextEpisodeGetGridThumbnailImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_GREY_1DP, null, 0f);
      TextBindingAdapters.setText(this.titleView, episodeListAdapterNextEpisodeGetName);
    }
    // Only the full-refresh bit attaches the listener, so it is set after `s()` and not on each
    // item change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootLayout.setOnClickListener(this.onEpisodeItemClickHandler);
    }
  }
  // Listener Stub Implementations
  @Override
  public void onClick(int episodeItemClick) {
    // episodeViewModel != null
    boolean episodeViewModelJavaLangObjectNull = false;
    // episodeViewModel
    EpisodeViewModel episodeViewModel = this.episodeViewModel;



    episodeViewModelJavaLangObjectNull = (episodeViewModel) != (null);
    // With no view model set, the tap is dropped.
    if (episodeViewModelJavaLangObjectNull) {

      episodeViewModel.episodeRepository.dispatch(episodeViewModel.nextEpisodeClick());
    }
  }
}
