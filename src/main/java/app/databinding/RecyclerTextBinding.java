/*
 * Abstract binding base holding a RecyclerView and a message text view, plus an assignable
 * CharacterGroupItem. The 0 passed to ViewDataBinding reserves no local field ids, so this base
 * observes no values itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.character.CharacterGroupItem;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  public CharacterGroupItem itemListViewModel;

  public final RecyclerView recyclerView;

  public final AppCompatTextView messageView;

  public RecyclerTextBinding(final Object _bindingComponent, final View _root,
      final RecyclerView recyclerView, final AppCompatTextView messageView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.messageView = messageView;
  }
}
