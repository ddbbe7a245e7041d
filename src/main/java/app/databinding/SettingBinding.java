/*
 * Abstract binding that exposes a SettingViewModel and a logout SettingItem as public fields and
 * registers zero observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;
import com.vellenor.ui.setting.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {
  public SettingViewModel viewModel;

  public SettingItem.LogoutItem item;

  public SettingBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
