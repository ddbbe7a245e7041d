/*
 * Binds a settings bar that combines clickable rows, a slider section, a badge, a switch-driven
 * icon and several text views. Sixteen variables arrive through setters, either directly or
 * through setVariable. Each setter stores the value, sets its own dirty bit, notifies the property
 * id and requests a rebind. executeBindings then copies every field, derives visibility, text and
 * image values, and writes only the views whose bits are set. No observable is registered, so
 * onFieldChange always returns false and setters are the only way in.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.vellenor.R;

import callback.ClickListener;
import app.resources.ScreenUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ViewBindingAdapters;

public final class SliderBottomBarBinding extends SliderSettingsBinding implements ClickListener.ClickHandler {
  /**
   * Slots 18 to 21 locate views by id that are passed to the superclass but receive no bound
   * values.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bit map: 0x1 item click, 0x2 title, 0x4 back click, 0x8 switch checked, 0x10 show switch, 0x20
   * slider value, 0x40 privacy, 0x80 badge, 0x100 divider, 0x200 logout, 0x400 enabled, 0x800 icon
   * res, 0x1000 arrow, 0x2000 subtitle, 0x4000 withdraw, 0x8000 description, 0x10000 full
   * invalidate.
   */
  public long mDirtyFlags = -1L;
  public final AppCompatImageView mIcon;
  public final AppCompatTextView mCountText;
  public final Group mGroup;
  public final ClickListener mCallback;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.common_bottom_line, 18);
    sViewsWithIds.put(R.id.slider, 19);
    sViewsWithIds.put(R.id.view_padding_bottom, 20);
    sViewsWithIds.put(R.id.common_bottom_divider, 21);
  }

  public SliderBottomBarBinding(DataBindingComponent bindingComponent, View view) {
    // Twenty-two slots and no includes; slots 10, 11 and 17 are held in this class's own fields
    // rather than the superclass's.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
  }

  private SliderBottomBarBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, (ConstraintLayout) objects[0], (AppCompatImageView) objects[7], (View) objects[21], (View) objects[18], (LinearLayoutCompat) objects[12], (LinearLayoutCompat) objects[6], (LinearLayoutCompat) objects[9], (AppCompatImageView) objects[13], (ConstraintLayout) objects[1], (Slider) objects[19], (AppCompatTextView) objects[2], (AppCompatTextView) objects[14], (AppCompatTextView) objects[8], (AppCompatTextView) objects[16], (AppCompatTextView) objects[15], (AppCompatTextView) objects[3], (View) objects[5], (View) objects[20], (View) objects[4]);
    constraintLayout.setTag(null);
    iconView.setTag(null);
    row1.setTag(null);
    row2.setTag(null);
    row3.setTag(null);
    arrowIcon.setTag(null);
    sliderLayout.setTag(null);
    mIcon = (AppCompatImageView) objects[10];
    mIcon.setTag(null);
    mCountText = (AppCompatTextView) objects[11];
    mCountText.setTag(null);
    mGroup = (Group) objects[17];
    mGroup.setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    descriptionView.setTag(null);
    badgeView.setTag(null);
    valueView.setTag(null);
    countView.setTag(null);
    topDivider1.setTag(null);
    spacer.setTag(null);
    view.setTag(R.id.dataBinding, this);
    mCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    // handled stays true unless no id matches. The Boolean and Integer values are unboxed by the
    // setters, so a null value for those ids throws a NullPointerException.
    boolean handled = true;
    if (27 == variableId) {
      setOnItemClickListener((View.OnClickListener) value);
    } else if (12 == variableId) {
      setTitle((String) value);
    } else if (11 == variableId) {
      setOnBackClickListener((View.OnClickListener) value);
    } else if (21 == variableId) {
      setSwitchChecked((Boolean) value);
    } else if (15 == variableId) {
      setShowSwitch((Boolean) value);
    } else if (50 == variableId) {
      setSliderValue((Integer) value);
    } else if (38 == variableId) {
      setOnPrivacyClickListener((View.OnClickListener) value);
    } else if (24 == variableId) {
      setShowBadge((Boolean) value);
    } else if (14 == variableId) {
      setShowDivider((Boolean) value);
    } else if (31 == variableId) {
      setOnLogoutClickListener((View.OnClickListener) value);
    } else if (43 == variableId) {
      setEnabledState((Boolean) value);
    } else if (9 == variableId) {
      setIconRes((Integer) value);
    } else if (26 == variableId) {
      setShowArrow((Boolean) value);
    } else if (6 == variableId) {
      setSubtitle((String) value);
    } else if (34 == variableId) {
      setOnWithdrawClickListener((View.OnClickListener) value);
    } else if (28 == variableId) {
      setDescription((String) value);
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setSubtitle(String subtitle) {
    // Sets bit 0x2000. The subtitle is written into mCountText, not into subtitleView.
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void setIconRes(int iconRes) {
    // Bit 0x800 controls the text of titleView.
    this.iconRes = iconRes;
    synchronized (this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void setOnBackClickListener(View.OnClickListener onBackClick) {
    this.onBackClick = onBackClick;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    // Bit 0x2. The title text is written into subtitleView.
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public final void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void setShowSwitch(boolean showSwitch) {
    this.showSwitch = showSwitch;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final void setSwitchChecked(boolean switchChecked) {
    // Bit 0x8 drives the mIcon image, mCountText visibility, mGroup visibility and, together with
    // the badge, row1 visibility.
    this.switchChecked = switchChecked;
    synchronized (this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  @Override
  public final void setShowBadge(boolean showBadge) {
    // Bit 0x80 drives sliderLayout, spacer and, together with the switch, row1.
    this.showBadge = showBadge;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void setShowArrow(boolean showArrow) {
    this.showArrow = showArrow;
    synchronized (this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final void setOnItemClickListener(View.OnClickListener onItemClick) {
    this.onItemClick = onItemClick;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public final void setDescription(String description) {
    this.description = description;
    synchronized (this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  public final void setOnLogoutClickListener(View.OnClickListener onLogoutClick) {
    this.onLogoutClick = onLogoutClick;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public final void setOnWithdrawClickListener(View.OnClickListener onWithdrawClick) {
    this.onWithdrawClick = onWithdrawClick;
    synchronized (this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final void setOnPrivacyClickListener(View.OnClickListener onPrivacyClick) {
    this.onPrivacyClick = onPrivacyClick;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  @Override
  public final void setEnabledState(boolean enabledState) {
    // Stored in the field enabled; bit 0x400 sets the selected state of arrowIcon.
    this.enabled = enabledState;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(43);
    requestRebind();
  }

  @Override
  public final void setSliderValue(int sliderTotal) {
    // Bit 0x20 reformats the text of countView.
    this.sliderValue = sliderTotal;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public final void handleCallback(int sourceId) {
    // empty impl
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copy and clear under the lock, so that a setter running mid-bind triggers a later pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Every field is read whether or not its bit is set; the masks below decide which values are
    // actually applied.
    View.OnClickListener onItemClickLocal = this.onItemClick;
    String titleLocal = this.title;
    View.OnClickListener onBackClickLocal = this.onBackClick;
    boolean switchCheckedLocal = this.switchChecked;
    boolean showSwitchLocal = this.showSwitch;
    int sliderTotalLocal = this.sliderValue;
    View.OnClickListener onPrivacyClickLocal = this.onPrivacyClick;
    boolean showBadgeLocal = this.showBadge;
    boolean showDividerLocal = this.showDivider;
    View.OnClickListener onLogoutClickLocal = this.onLogoutClick;
    boolean enabledStateLocal = this.enabled;
    int iconResLocal = this.iconRes;
    boolean showArrowLocal = this.showArrow;
    String subtitleLocal = this.subtitle;
    View.OnClickListener onWithdrawClickLocal = this.onWithdrawClick;
    String descriptionLocal = this.description;
    // The navigation bar height is read only on a full invalidate and becomes the height of
    // topDivider1.
    float topDividerHeightVal = (dirtyFlags & 0x10000L) != 0L ? ScreenUtils.INSTANCE.getNavigationBarHeight() : 0.0F;
    int iconRes;
    int iconVisible;
    // 0x10008 is invalidate | switch checked. A checked switch gives ic_comment_white_24 and
    // VISIBLE; an unchecked one gives ic_fanlatter_24_px and INVISIBLE, which hides the group but
    // keeps its layout space.
    if ((dirtyFlags & 0x10008L) != 0L) {
      if (switchCheckedLocal) {
        dirtyFlags |= 0x100000L | 0x400000L;
      } else {
        dirtyFlags |= 0x80000L | 0x200000L;
      }
      iconRes = switchCheckedLocal ? R.drawable.ic_comment_white_24 : R.drawable.ic_fanlatter_24_px;
      iconVisible = switchCheckedLocal ? View.VISIBLE : View.INVISIBLE;
    } else {
      iconRes = 0;
      iconVisible = 0;
    }
    String countText = null;
    if ((dirtyFlags & 0x10020L) != 0L) {
      // The slider value is the format argument; for example, 12 is passed as Integer 12 to
      // cuttoon_slider_total_format.
      countText = countView.getResources().getString(R.string.cuttoon_slider_total_format, Integer.valueOf(sliderTotalLocal));
    }
    boolean sliderLayoutVisible = false;
    if ((dirtyFlags & 0x10088L) != 0L) {
      if (showBadgeLocal) {
        dirtyFlags |= 0x40000L;
      } else {
        dirtyFlags |= 0x20000L;
      }
      if ((dirtyFlags & 0x10080L) != 0L) {
        // sliderLayout gets the opposite of showBadge, while spacer gets showBadge itself below,
        // so the two receive opposite booleans.
        sliderLayoutVisible = !showBadgeLocal;
      }
    }
    String sliderValueText = null;
    if ((dirtyFlags & 0x10800L) != 0L) {
      sliderValueText = String.valueOf(iconResLocal);
    }
    if ((dirtyFlags & 0x40000L) != 0L) {
      if ((dirtyFlags & 0x10008L) != 0L) {
        if (switchCheckedLocal) {
          dirtyFlags |= 0x100000L | 0x400000L;
        } else {
          dirtyFlags |= 0x80000L | 0x200000L;
        }
      }
    }
    // row1 is visible only when the badge is shown and the switch is checked, and the mask covers
    // both bits. For example, badge true with switch false gives false.
    boolean arrowToggleState = (dirtyFlags & 0x10088L) != 0L && showBadgeLocal && switchCheckedLocal;
    // Only views whose dirty bits are set get rebound.
    if ((dirtyFlags & 0x10000L) != 0L) {
      // Listener and divider height are set only on a full invalidate.
      constraintLayout.setOnClickListener(mCallback);
      ViewBindingAdapters.setHeight(topDivider1, topDividerHeightVal);
    }
    if ((dirtyFlags & 0x11000L) != 0L) {
      iconView.setSelected(showArrowLocal);
    }
    if ((dirtyFlags & 0x10004L) != 0L) {
      row1.setOnClickListener(onBackClickLocal);
    }
    if ((dirtyFlags & 0x10088L) != 0L) {
      ViewBindingAdapters.setVisible(row1, arrowToggleState);
    }
    if ((dirtyFlags & 0x10001L) != 0L) {
      row2.setOnClickListener(onItemClickLocal);
    }
    if ((dirtyFlags & 0x10040L) != 0L) {
      row3.setOnClickListener(onPrivacyClickLocal);
    }
    if ((dirtyFlags & 0x10400L) != 0L) {
      arrowIcon.setSelected(enabledStateLocal);
    }
    if ((dirtyFlags & 0x10080L) != 0L) {
      ViewBindingAdapters.setVisible(sliderLayout, sliderLayoutVisible);
      ViewBindingAdapters.setVisible(spacer, showBadgeLocal);
    }
    if ((dirtyFlags & 0x10008L) != 0L) {
      ViewBindingAdapters.setImageRes(mIcon, iconRes);
      // mCountText visibility follows the switch directly, whereas mGroup uses the
      // VISIBLE/INVISIBLE value derived above.
      ViewBindingAdapters.setVisible(mCountText, switchCheckedLocal);
      this.mGroup.setVisibility(iconVisible);
    }
    if ((dirtyFlags & 0x12000L) != 0L) {
      // Subtitle bit 0x2000 goes to mCountText.
      TextViewBindingAdapter.setText(mCountText, subtitleLocal);
    }
    if ((dirtyFlags & 0x10800L) != 0L) {
      TextViewBindingAdapter.setText(titleView, sliderValueText);
    }
    if ((dirtyFlags & 0x10002L) != 0L) {
      TextViewBindingAdapter.setText(subtitleView, titleLocal);
    }
    // Description bit 0x8000 goes to descriptionView.
    if ((dirtyFlags & 0x18000L) != 0L) {
      TextViewBindingAdapter.setText(descriptionView, descriptionLocal);
    }
    if ((dirtyFlags & 0x10200L) != 0L) {
      badgeView.setOnClickListener(onLogoutClickLocal);
    }
    if ((dirtyFlags & 0x10100L) != 0L) {
      badgeView.setSelected(showDividerLocal);
    }
    if ((dirtyFlags & 0x10010L) != 0L) {
      valueView.setEnabled(showSwitchLocal);
    }
    if ((dirtyFlags & 0x14000L) != 0L) {
      valueView.setOnClickListener(onWithdrawClickLocal);
    }
    if ((dirtyFlags & 0x10020L) != 0L) {
      TextViewBindingAdapter.setText(countView, countText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // There are no child bindings, so only this object's own bits count.
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only 0x10000 is set, but every view mask includes it, so the next pass rewrites all views.
      mDirtyFlags = 0x10000L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation here, so changes can never arrive this way.
    return false;
  }
}
