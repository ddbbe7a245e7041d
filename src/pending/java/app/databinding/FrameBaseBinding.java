/*
 * Abstract binding holder that wraps a frame layout and a content view, with an ad-banner detail
 * item as the model a concrete subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.episode.DetailItem;

public abstract class FrameBaseBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final View contentView;

  public DetailItem.AdBannerItem model;

  public FrameBaseBinding(Object _bindingComponent, View _root, FrameLayout frameLayout,
      View contentView) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.contentView = contentView;
  }
}
