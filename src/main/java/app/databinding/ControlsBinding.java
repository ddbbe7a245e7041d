/*
 * Abstract data binding for a row made of a divider, an icon and primary and secondary text views,
 * kept as non-null final references. Subclasses implement the six abstract setters, which fill the
 * nullable enabled, visible and label variables and the three click-listener variables.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ControlsBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @Nullable public Boolean enabled;

  @Nullable public OnClickListener firstClickListener;

  @Nullable public String label;

  @Nullable public OnClickListener secondClickListener;

  @Nullable public OnClickListener thirdClickListener;

  @Nullable public Boolean visible;

  public ControlsBinding(
      View view,
      View divider,
      AppCompatImageView icon,
      AppCompatTextView primaryText,
      AppCompatTextView secondaryText,
      Object object) {

    // The binding component goes first and the root view second, the reverse of this constructor's
    // own parameter order. The zero tells the superclass that this binding observes no local
    // fields.
    super(object, view, 0);
    this.icon = icon;
    this.divider = divider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setFirstClickListener(@Nullable OnClickListener firstClickListener);

  public abstract void setSecondClickListener(@Nullable OnClickListener secondClickListener);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setThirdClickListener(@Nullable OnClickListener thirdClickListener);

  public abstract void setLabel(@Nullable String label);
}
