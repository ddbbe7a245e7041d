/*
 * Binding for the main activity's layout. It maps the root constraint layout and the navigation
 * fragment container, passes both to BaseBinding and registers itself on the root. The view model
 * set through setVariable() is stored but drives no view, so the dirty flags only record whether
 * the first full pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.vellenor.R;
import com.vellenor.ui.activity.MainActivityViewModel;

/**
 * Binds the main activity layout. No view depends on a variable, so executeBindings() only clears the dirty
 * flags.
 */
public final class MainActivityBinding extends BaseBinding {
  /**
   * Places the navigation fragment container, which has no binding expressions, at slot 1 of the
   * mapped views.
   */
  public static final SparseIntArray NAVIGATION_ID_MAP;

  static {
    NAVIGATION_ID_MAP = new SparseIntArray();
    NAVIGATION_ID_MAP.put(R.id.navigation_fragment, 1);
  }

  public long dirtyFlags = -1L;

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 is the root layout and slot 1 is the fragment container found through
    // NAVIGATION_ID_MAP.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, NAVIGATION_ID_MAP));
  }

  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(
        bindingComponent,
        root,
        (ConstraintLayout) views[0],
        (FragmentContainerView) views[1]);
    ((ConstraintLayout) this.contentView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Queues the first pass; hasPendingBindings() reports true until that pass runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only bit 2 is used. setVariable() sets no bit, so after the first pass hasPendingBindings() stays false until invalidateAll()
      // runs again.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 56 is accepted; every other id returns false.
    if (56 != variableId) {
      return false;
    }
    // No dirty bit is set and no rebind is requested, because nothing in executeBindings() reads
    // the view model.
    this.dataHolder = (MainActivityViewModel) variable;
    return true;
  }

  /**
   * This pass only clears the flags, so running it after invalidateAll() just turns
   * hasPendingBindings() back to false.
   */
  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
