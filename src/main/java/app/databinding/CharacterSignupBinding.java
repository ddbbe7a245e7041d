/*
 * Abstract data-binding holder that keeps an included toolbar binding and a RecyclerView as final
 * fields, plus a view-model field for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.signupcharacter.CharacterViewModel;

public abstract class CharacterSignupBinding extends ViewDataBinding {

  public final ToolbarBinding toolbar;

  public final RecyclerView recyclerView;

  public CharacterViewModel mViewModel;

  public CharacterSignupBinding(Object _bindingComponent, View _root,
      ToolbarBinding toolbar, RecyclerView recyclerView) {
    // 2 is the local observable-field count given to ViewDataBinding, reserving two observer
    // slots.
    super(_bindingComponent, _root, 2);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
