/*
 * Binds a home feed row for a video theme, with titleText, subtitleText and an included video
 * layout. The row item variable sets the header's video, titleText's visibility and subtitleText's
 * text. The view model is never read while binding, only inside onClick. Each click walks the
 * current item down to its video and dispatches an analytics event through the view model's
 * actions.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.HomeItem;
import callback.ClickListener;
import com.vellenor.data.local.entity.Home;
import com.vellenor.data.local.entity.Video;
import com.vellenor.ui.main.MainViewModel;
import ui.binding.ViewBindingAdapters;

public final class ItemVideoBinding extends MainBinding9 implements ClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(4);
  public long dirtyFlags = -1L;
  public final ClickListener titleCallback;
  public final ClickListener availableCallback;
  public final ClickListener urlCallback;

  static {
    // The item_video layout is included under the root and fills slot 3 of the four-slot bindings
    // array; slots 1 and 2 hold the text views.
    includes.setIncludes(
      0,
      new String[] {"item_video"},
      new int[] {3},
      new int[] {com.vellenor.R.layout.item_video});
  }

  public ItemVideoBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, null));
  }

  private ItemVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(
        bindingComponent,
        view,
        (VideoBinding) bindings[3],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1]);
    if (headerBinding != null) {
      setContainedBinding(headerBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);

    view.setTag(com.vellenor.R.id.dataBinding, this);
    // The id given to each ClickListener is the case number onClick receives: 4 for the header's
    // share listener, 2 for its play listener and 1 for titleText.
    titleCallback = new ClickListener(this, 4);
    // callback 3 is created but never bound to a view
    new ClickListener(this, 3);
    availableCallback = new ClickListener(this, 1);
    urlCallback = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void onClick(int _internalCallbackId) {
    // Each case stops at the first null along the chain, so a click that arrives before the
    // variables are set dispatches nothing.
    switch (_internalCallbackId) {
      case 1:
        {
          MainViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            // Ids 1 and 3 dispatch the same CommentClicked event; only id 1 is bound to a view,
            // titleText.
            viewModel.getActions().dispatch(AnalyticsEvent.CommentClicked.INSTANCE);
          }
          break;
        }
      case 2:
        {
          HomeItem.VideoThemeItem videoThemeItem = this.includedBinding;
          MainViewModel viewModel = this.viewModel;
          if (viewModel != null && videoThemeItem != null) {
            Home.HomePayload.VideoTheme videoTheme = videoThemeItem.getVideoTheme();
            if (videoTheme != null) {
              Video video = videoTheme.getVideo();
              if (video != null) {
                viewModel.getActions().dispatch(
                    new AnalyticsEvent.VideoClicked(video.getVideoUrl(), video.getId()));
              }
            }
          }
          break;
        }
      case 3:
        {
          MainViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            viewModel.getActions().dispatch(AnalyticsEvent.CommentClicked.INSTANCE);
          }
          break;
        }
      case 4:
        {
          HomeItem.VideoThemeItem videoThemeItem = this.includedBinding;
          MainViewModel viewModel = this.viewModel;
          if (viewModel != null && videoThemeItem != null) {
            Home.HomePayload.VideoTheme videoTheme = videoThemeItem.getVideoTheme();
            if (videoTheme != null) {
              Video video = videoTheme.getVideo();
              if (video != null) {
                Video.Title title = video.getTitle();
                // Unlike case 2, this case also needs a non-null title, whose id and name go into
                // the event along with the video id.
                if (title != null) {
                  viewModel.getActions().dispatch(
                      new AnalyticsEvent.VideoTitleClicked(
                          title.getId(), title.getName(), video.getId()));
                }
              }
            }
          }
          break;
        }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HomeItem.VideoThemeItem videoThemeItem = this.includedBinding;
    // These defaults apply when the item or its theme is null: the header gets a null video,
    // titleText is hidden and subtitleText is cleared.
    boolean videoThemeAvailable = false;
    Home.HomePayload.VideoTheme videoTheme = null;
    String videoThemeName = null;
    Video video = null;

    // 10 is bit 1 (new item) plus bit 3 (full pass). Bit 4, a new view model, is not tested here
    // because nothing bound in this method reads it.
    if ((dirtyFlags & 10L) != 0) {
      videoTheme = videoThemeItem != null ? videoThemeItem.getVideoTheme() : null;
      if (videoTheme != null) {
        video = videoTheme.getVideo();
        videoThemeAvailable = videoTheme.getViewAll();
        videoThemeName = videoTheme.getName();
      }
    }
    if ((dirtyFlags & 10L) != 0) {
      headerBinding.setVideo(video);
      ViewBindingAdapters.setVisible(titleText, videoThemeAvailable);
      TextViewBindingAdapter.setText(subtitleText, videoThemeName);
    }
    // Bit 8 is set only by invalidateAll. The callbacks are final, so they are wired once, on the
    // full pass.
    if ((dirtyFlags & 8L) != 0) {
      headerBinding.setPlayClickListener(urlCallback);
      headerBinding.invalidateVideo();
      headerBinding.setShareClickListener(titleCallback);
      this.titleText.setOnClickListener(this.availableCallback);
    }
    // The included video layout is bound last, after it has received its video and listeners.
    executeBindingsOn(headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included header binding, is observed; fieldId 0 sets bit 1 and asks
    // for a rebind.
    switch (localFieldId) {
      case 0:
        {
          if (fieldId == 0) {
            synchronized (this) {
              dirtyFlags |= 1;
            }
            return true;
          }
          return false;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces all bits with bit 3, which alone satisfies both masks in executeBindings.
      dirtyFlags = 8;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 25 holds the row item and 56 the view model. Each sets its own dirty bit,
    // notifies property observers and schedules a rebind, and any other id returns false.
    if (25 == variableId) {
      this.includedBinding = (HomeItem.VideoThemeItem) variable;
      synchronized (this) {
        dirtyFlags |= 2;
      }
      notifyPropertyChanged(25);
      requestRebind();
    } else if (56 == variableId) {
      this.viewModel = (MainViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 4;
      }
      notifyPropertyChanged(56);
      requestRebind();
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same owner, so its LiveData observation follows the same
    // lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  /* flag mapping
      flag 0 (0x1L): headerBinding
      flag 1 (0x2L): videoThemeItem
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
