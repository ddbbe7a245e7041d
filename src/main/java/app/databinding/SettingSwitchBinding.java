/*
 * Binds a ToggleItem to a setting row: the switch shows its checked state, the title text its
 * string resource, and the subtitle text its URL, which is hidden when the URL is null or empty.
 * Toggling the switch dispatches a SwitchItemChecked event to the bound SettingViewModel's store.
 * setVariable sets dirtyFlags bit 1 for the item and bit 2 for the view model, and invalidateAll
 * sets bit 4. executeBindings clears the flags under the lock and updates only what the set bits
 * cover.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.CompoundButton;
import app.setting.SettingEvent;

import app.setting.SettingItem.ToggleItem;
import callback.CheckedChangeListener;
import com.vellenor.R;
import ui.binding.ViewBindingAdapters;
import com.vellenor.ui.setting.SettingViewModel;

/**
 * Binding for a setting row with a switch, a title and an optional description.
 */
public final class SettingSwitchBinding extends SettingBinding3 implements CheckedChangeListener.CheckedChangeHandler {

  public final CheckedChangeListener checkedChangeCallback;
  public long dirtyFlags = -1;

  public SettingSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // No id map is passed, so mapBindings fills the four slots from binding tags only.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
  }

  private SettingSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, final Object[] bindings) {
    super(bindingComponent, view, (SwitchCompat) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    (((ConstraintLayout) bindings[0])).setTag(null);
    this.switchButton.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Created before invalidateAll, so it exists when the full-refresh pass attaches it.
    this.checkedChangeCallback = new CheckedChangeListener(this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ToggleItem settingItem = this.settingItem;

    boolean valSettingItemChecked = false;
    String valSettingItemUrl = null;
    boolean valSettingItemUrlIsEmptyJavaLangObjectNullStringEmptyBooleanTrue = false;
    int valSettingItemTitleResId = 0;


    // 5L is bit 1 (item) or bit 4 (full refresh); a change to the view model alone (flags 2) skips
    // both view blocks.
    if ((dirtyFlags & 5L) != 0) {


      if (settingItem != null) {
        // read settingItem.checked
        valSettingItemChecked = settingItem.isChecked();
        // read settingItem.titleResId
        valSettingItemTitleResId = settingItem.getTitleId();
        // read settingItem.url
        valSettingItemUrl = settingItem.getUrl();
      }
      // read TextUtils.isEmpty(settingItem.url)
      valSettingItemUrlIsEmptyJavaLangObjectNullStringEmptyBooleanTrue = TextUtils.isEmpty(valSettingItemUrl);
    }
    if ((dirtyFlags & 5L) != 0) {

      // Comparing first avoids calling setChecked when the switch already matches. When the state
      // does change and the listener is attached, setChecked reports the change to
      // onCheckedChanged.
      if (this.switchButton.isChecked() != valSettingItemChecked) {
        this.switchButton.setChecked(valSettingItemChecked);
      }
      TextViewBindingAdapter.setText(this.subtitleText, valSettingItemUrl);
      ViewBindingAdapters.setVisible(this.subtitleText, !valSettingItemUrlIsEmptyJavaLangObjectNullStringEmptyBooleanTrue);
      // A null item leaves the resource id at 0, and setTextRes receives that 0.
      ViewBindingAdapters.setTextRes(this.titleText, valSettingItemTitleResId);
    }
    // On the first pass this runs after the setChecked above, so the initial checked state is not
    // dispatched to the store.
    if ((dirtyFlags & 4L) != 0) {

      this.switchButton.setOnCheckedChangeListener(this.checkedChangeCallback);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    // The switch state is handed to the view model's store with the item bound at that moment.
    ToggleItem settingItem = this.settingItem;
    SettingViewModel viewModel = this.viewModel;
    // Only the view model is null-checked: a null item goes into the event as it is, and nothing
    // is dispatched while the view model is null.
    if (viewModel != null) {
      viewModel.getStore().dispatch(new SettingEvent.SwitchItemChecked(settingItem, checked));
    }
  }

  @Override
  public boolean setVariable(int __dataBindingVariableId, @Nullable Object __dataBindingVariable) {
    boolean __dataBindingVariableSet = true;
    if (25 == __dataBindingVariableId) {
      this.settingItem = (ToggleItem) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    } else if (56 == __dataBindingVariableId) {
      this.viewModel = (SettingViewModel) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(56);
      requestRebind();
    } else {__dataBindingVariableSet = false;
    }
    return __dataBindingVariableSet;
  }
}
