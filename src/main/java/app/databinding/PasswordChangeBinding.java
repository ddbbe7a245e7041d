/*
 * Abstract binding for the password-change screen. It holds final references to the title, guide
 * and submit texts, three password inputs and an included toolbar binding, plus a public
 * view-model variable for a subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.passwordchange.PasswordChangeViewModel;
import com.vellenor.widget.VellenorEditText;

public abstract class PasswordChangeBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView guideText;

  public final VellenorEditText currentPasswordInput;

  public final VellenorEditText newPasswordInput;

  public final VellenorEditText confirmPasswordInput;

  /**
   * The toolbar comes from an included layout, so it is exposed as its own binding rather than as
   * a view.
   */
  public final ToolbarBinding includedToolbar;

  public final AppCompatTextView submitText;

  public PasswordChangeViewModel viewModel;

  public PasswordChangeBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, AppCompatTextView guideText,
      VellenorEditText currentPasswordInput, VellenorEditText newPasswordInput,
      VellenorEditText confirmPasswordInput, ToolbarBinding includedToolbar,
      AppCompatTextView submitText) {
    // The 4 reserves four local observable-field slots for the subclass to register data in.
    super(_bindingComponent, _root, 4);
    this.titleText = titleText;
    this.guideText = guideText;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.includedToolbar = includedToolbar;
    this.submitText = submitText;
  }
}
