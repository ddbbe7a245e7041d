/*
 * Abstract binding holder for the email sign-up screen. It keeps an info text view, an email edit
 * text and an included toolbar binding, and has the sign-up email view model as its variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signupemail.SignUpEmailViewModel;
import com.vellenor.widget.VellenorEditText;

public abstract class SignUpEmailBinding extends ViewDataBinding {
  public final AppCompatTextView infoView;

  public final VellenorEditText emailEditText;

  public final ToolbarBinding toolbarBinding;

  public SignUpEmailViewModel viewModel;

  public SignUpEmailBinding(Object _bindingComponent, View _root, AppCompatTextView infoView,
      VellenorEditText emailEditText, ToolbarBinding toolbarBinding) {
    // The 3 reserves three observable local-field slots for the concrete subclass.
    super(_bindingComponent, _root, 3);
    this.infoView = infoView;
    this.emailEditText = emailEditText;
    this.toolbarBinding = toolbarBinding;
  }
}
