/*
 * Abstract data binding that exposes one check box view. It holds a select-all term item and a
 * term listener as nullable variables, and tracks no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.signup4.SignUpTermListener;
import signup.terms.SignUpTermItem;

public abstract class CheckBoxBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  @Nullable public SignUpTermItem.SelectAllTerm item;

  @Nullable public SignUpTermListener listener;

  public CheckBoxBinding(Object object, View view, AppCompatCheckBox checkBox) {
    super(object, view, 0);
    this.checkBox = checkBox;
  }
}
