/*
 * Abstract binding base that holds one ChipGroup, assigned once in the constructor; the 0 passed
 * to ViewDataBinding means no observable local fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding3 extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  public ChipGroupBinding3(Object _bindingComponent, View _root,
      ChipGroup chipGroup) {
    super(_bindingComponent, _root, 0);
    this.chipGroup = chipGroup;
  }
}
