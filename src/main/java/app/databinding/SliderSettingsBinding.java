/*
 * Abstract binding holder for a settings layout built from rows, dividers, icons, text views and a
 * slider. It keeps nineteen view references and sixteen variables: three texts, an icon resource,
 * six boolean display flags, five click listeners and a slider value. Each variable has its own
 * abstract setter that a concrete subclass must implement, so callers change the layout through
 * those setters rather than by writing the fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class SliderSettingsBinding extends ViewDataBinding {
  public final AppCompatImageView arrowIcon;

  public final AppCompatTextView badgeView;

  public final ConstraintLayout constraintLayout;

  public final AppCompatTextView countView;

  public final View divider;

  public final View divider2;

  public final AppCompatTextView descriptionView;

  public final AppCompatImageView iconView;

  public final LinearLayoutCompat row1;

  public final LinearLayoutCompat row2;

  public final LinearLayoutCompat row3;

  public final Slider slider;

  public final ConstraintLayout sliderLayout;

  public final View spacer;

  public final AppCompatTextView subtitleView;

  public final View topDivider1;

  public final AppCompatTextView titleView;

  public final View topDivider2;

  public final AppCompatTextView valueView;

  public String description;

  public String subtitle;

  public String title;

  /**
   * Holds a resource id as an int.
   */
  public int iconRes;

  public boolean showBadge;

  public boolean showDivider;

  public boolean showArrow;

  public boolean enabled;

  public boolean showSwitch;

  public boolean switchChecked;

  /**
   * Each of the five listener variables has its own setter; none of them is wired to a view in
   * this class.
   */
  public View.OnClickListener onItemClick;

  public View.OnClickListener onBackClick;

  public View.OnClickListener onLogoutClick;

  public View.OnClickListener onWithdrawClick;

  public View.OnClickListener onPrivacyClick;

  /**
   * Stored as an int, while the Material Slider works with float values.
   */
  public int sliderValue;

  /**
   * The arguments come in a different order from the field declarations, for example
   * constraintLayout first and topDivider2 last. Callers must pass the views in the constructor's
   * order, or views of the same type land in the wrong field without any error.
   */
  public SliderSettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, AppCompatImageView arrowIcon, View divider,
      View divider2, LinearLayoutCompat row1, LinearLayoutCompat row2, LinearLayoutCompat row3,
      AppCompatImageView iconView, ConstraintLayout sliderLayout, Slider slider,
      AppCompatTextView badgeView, AppCompatTextView countView,
      AppCompatTextView descriptionView, AppCompatTextView subtitleView,
      AppCompatTextView titleView, AppCompatTextView valueView, View spacer, View topDivider1,
      View topDivider2) {
    // The 0 reserves no observable local-field slots.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.divider2 = divider2;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.iconView = iconView;
    this.sliderLayout = sliderLayout;
    this.slider = slider;
    this.badgeView = badgeView;
    this.countView = countView;
    this.descriptionView = descriptionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.spacer = spacer;
    this.topDivider1 = topDivider1;
    this.topDivider2 = topDivider2;
  }

  public abstract void setDescription(String description);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setIconRes(int iconRes);

  public abstract void setShowBadge(boolean showBadge);

  public abstract void setShowDivider(boolean showDivider);

  public abstract void setShowArrow(boolean showArrow);

  /**
   * The setter for the enabled field is named setEnabledState; callers must use this name.
   */
  public abstract void setEnabledState(boolean enabled);

  public abstract void setShowSwitch(boolean showSwitch);

  public abstract void setSwitchChecked(boolean switchChecked);

  public abstract void setOnItemClickListener(View.OnClickListener onItemClick);

  public abstract void setOnBackClickListener(View.OnClickListener onBackClick);

  public abstract void setOnLogoutClickListener(View.OnClickListener onLogoutClick);

  public abstract void setOnWithdrawClickListener(View.OnClickListener onWithdrawClick);

  public abstract void setOnPrivacyClickListener(View.OnClickListener onPrivacyClick);

  /**
   * Setter for the int slider value.
   */
  public abstract void setSliderValue(int sliderValue);
}
