/*
 * Abstract binding base that exposes an image view and a title text view as final fields set once
 * in the constructor; the 0 passed to ViewDataBinding means no observable local fields are
 * tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  public ImageTextBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
