/*
 * Abstract data-binding holder for a row that pairs a check box with a text view. It exposes a
 * sign-up term listener and a required-term item as variables for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.signup4.SignUpTermListener;
import signup.terms.SignUpTermItem;

public abstract class CheckBoxTextBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView textView;

  public SignUpTermListener dataSource;

  public SignUpTermItem.RequiredTermItem model;

  public CheckBoxTextBinding(Object _bindingComponent, View _root, AppCompatCheckBox checkBox,
      AppCompatTextView textView) {
    // The 0 tells the base class that this binding reserves no observable local-field slots.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.textView = textView;
  }
}
