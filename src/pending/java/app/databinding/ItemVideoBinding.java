package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapters;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.HomeItem;
import callback.ClickListener;
import com.vellenor.data.local.entity.Home;
import com.vellenor.data.local.entity.Video;
import com.vellenor.ui.main.MainViewModel;
import ui.binding.ViewBindingAdapters;

/**
 * Binds a video theme row: an included header plus title and subtitle text. Dirty bits are 0x1
 * header, 0x2 videoThemeItem, 0x4 viewModel and 0x8 initial pass.
 */
public final class ItemVideoBinding extends MainBinding9 implements ClickListener.Listener {

  public static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(4);
  /**
   * Starts as all ones, but the constructor's s() call replaces it with 0x8. The first n() then
   * runs the initial-pass branches plus any bits set since.
   */
  public long dirtyFlags = -1L;
  public final ClickListener titleCallback;
  public final ClickListener availableCallback;
  public final ClickListener urlCallback;

  static {
    // Slot 3 of the four bindings holds the included item_video layout, which is why bindings[3]
    // is cast to VideoBinding.
    includes.a(
      0,
      new int[] {3},
      new int[] {com.vellenor.R.layout.item_video},
      new String[] {"item_video"});
  }

  public ItemVideoBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.u(bindingComponent, view, 4, includes, null));
  }

  private ItemVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(
        bindingComponent,
        view,
        (VideoBinding) bindings[3],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1]);
    if (headerBinding != null) {
      headerBinding.P = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);

    view.setTag(com.vellenor.R.id.dataBinding, this);
    // Callback ids must match the cases in onClick: 4 is the header title, 1 is the titleText
    // click and 2 is the header play click.
    titleCallback = new ClickListener(this, 4);
    // callback 3 is created but never bound to a view
    new ClickListener(this, 3);
    availableCallback = new ClickListener(this, 1);
    urlCallback = new ClickListener(this, 2);
    // Sets the initial-pass bit so the first n() attaches the listeners.
    s();
  }

  @Override
  public void onClick(int _internalCallbackId) {
    switch (_internalCallbackId) {
      case 1:
        {
          MainViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            viewModel.actions.c(AnalyticsEvent.CommentClicked.instance);
          }
          break;
        }
      case 2:
        {
          HomeItem.VideoThemeItem videoThemeItem = this.videoThemeItem;
          MainViewModel viewModel = this.viewModel;
          // Any null along item, theme and video drops the click without an event.
          if (viewModel != null && videoThemeItem != null) {
            Home.HomePayload.VideoTheme videoTheme = videoThemeItem.videoTheme;
            if (videoTheme != null) {
              Video video = videoTheme.getVideo();
              if (video != null) {
                viewModel.actions.c(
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
            viewModel.actions.c(AnalyticsEvent.CommentClicked.instance);
          }
          break;
        }
      case 4:
        {
          HomeItem.VideoThemeItem videoThemeItem = this.videoThemeItem;
          MainViewModel viewModel = this.viewModel;
          if (viewModel != null && videoThemeItem != null) {
            Home.HomePayload.VideoTheme videoTheme = videoThemeItem.videoTheme;
            if (videoTheme != null) {
              Video video = videoTheme.getVideo();
              if (video != null) {
                Video.Title title = video.getTitle();
                // A video without a title posts no TitleClicked event.
                if (title != null) {
                  viewModel.actions.c(
                      new AnalyticsEvent.TitleClicked(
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
  public void n() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HomeItem.VideoThemeItem videoThemeItem = this.videoThemeItem;
    boolean videoThemeAvailable = false;
    Home.HomePayload.VideoTheme videoTheme = null;
    String videoThemeName = null;
    Video video = null;

    // 10 = 0x2 | 0x8, so this recomputes on a new videoThemeItem or on the initial pass. A null
    // item or theme leaves video null, the title hidden and the subtitle null.
    if ((dirtyFlags & 10L) != 0) {
      videoTheme = videoThemeItem != null ? videoThemeItem.videoTheme : null;
      if (videoTheme != null) {
        video = videoTheme.getVideo();
        videoThemeAvailable = videoTheme.getViewAll();
        videoThemeName = videoTheme.getName();
      }
    }
    if ((dirtyFlags & 10L) != 0) {
      headerBinding.setVideo(video);
      ViewBindingAdapters.setVisible(titleText, videoThemeAvailable);
      TextBindingAdapters.setText(subtitleText, videoThemeName);
    }
    // 8 is the initial-pass bit alone, so listeners are attached once. The viewModel bit 0x4
    // triggers nothing here, because the click handlers read viewModel when clicked.
    if ((dirtyFlags & 8L) != 0) {
      headerBinding.setPlayClickListener(urlCallback);
      headerBinding.setShareClickListener();
      headerBinding.setTitleClickListener(titleCallback);
      this.titleText.setOnClickListener(this.availableCallback);
    }
    headerBinding.o();
  }

  @Override
  public boolean r() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.r()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean v(int localFieldId, int fieldId, Object object) {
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
  public void s() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    headerBinding.s();
    x();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    boolean variableSet = true;
    if (25 == variableId) {
      this.videoThemeItem = (HomeItem.VideoThemeItem) variable;
      synchronized (this) {
        dirtyFlags |= 2;
      }
      k(25);
      x();
    } else if (56 == variableId) {
      this.viewModel = (MainViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 4;
      }
      k(56);
      x();
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void z(LifecycleOwner lifecycleOwner) {
    super.z(lifecycleOwner);
    headerBinding.z(lifecycleOwner);
  }

  /* flag mapping
      flag 0 (0x1L): headerBinding
      flag 1 (0x2L): videoThemeItem
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
