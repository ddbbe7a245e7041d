/*
 * Binds a season item's name into the single description text view after passing it through
 * TextHighlighter.highlightText. Setting variable 25 stores the item and sets dirty bit 0x1, and
 * s() sets 0x4. n() copies and clears the flags, then rewrites the text whenever either bit is
 * present.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.title.TitleViewModel;

import adapters.TextBindingAdapters;
import app.extensions.TextHighlighter;
import app.mapper.TitleListItem;

public final class TitleDescriptionBinding extends TitleItemBinding3 {
  public long mDirtyFlags = -1L;

  public TitleDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root layout and 1 is the description text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private TitleDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleDescription.setTag(null);
    // Stores this binding on the root view under the dataBinding id for later lookup.
    root.setTag(com.vellenor.R.id.dataBinding, this);
    // s() sets the flags to 0x4, so the first n() pass writes the text.
    s();
  }

  @Override
  public final void s() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    x();
  }

  @Override
  public final boolean r() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean A(int variableId, Object variable)  {
    boolean variableSet = true;
      if (25 == variableId) {
          this.mItem = (TitleListItem.SeasonItem) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          k(25);
          x();
      }
      else if (56 == variableId) {
          TitleViewModel viewModel = (TitleViewModel) variable;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // item
        TitleListItem.SeasonItem item = mItem;
        // highlighted item.seasonName
        SpannableString itemHighlightedName = null;

        // A null item skips highlighting and the text view receives null; with an item, flags 0x1
        // give 0x1 & 0x5 = 0x1, so the season name is highlighted and set.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            itemHighlightedName = TextHighlighter.highlightText(item.seasonName, null, 7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setTextWithEmptyVisibility(this.titleDescription, itemHighlightedName);
        }
  }
}
