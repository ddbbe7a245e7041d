/*
 * Abstract binding for the sign-up terms screen, exposing a title text, an included toolbar
 * binding and the terms list, plus a view-model variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.signupterm.SignUpTermViewModel;

public abstract class SignUpTermBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final ToolbarBinding includedToolbar;

  public final RecyclerView termList;

  public SignUpTermViewModel viewModel;

  public SignUpTermBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, ToolbarBinding includedToolbar, RecyclerView termList) {
    // Three local observable-field slots are reserved for the subclass.
    super(_bindingComponent, _root, 3);
    this.titleText = titleText;
    this.includedToolbar = includedToolbar;
    this.termList = termList;
  }
}
