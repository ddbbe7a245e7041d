/*
 * Binding for the splash layout. It hands two image views to the superclass and binds no data.
 * `invalidateAll()` sets the full-refresh bit 2 and `executeBindings()` just clears the flags. As
 * a result `hasPendingBindings()` is true only between an invalidation and the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.splash.SplashViewModel;

public final class SplashBinding extends BaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The two image ids take slots 1 and 2 of the 3-slot array. The superclass receives slot 2
    // first and slot 1 second, so the argument order is not the slot order.
    sViewsWithIds.put(R.id.iv_splash_vellenor, 1);
    sViewsWithIds.put(R.id.iv_splash_bybaemin, 2);
  }

  /**
   * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 2, the
   * full-refresh bit.
   */
  public long dirtyFlags = -1L;

  public SplashBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));

  }

  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view under `R.id.dataBinding`, so it can be found again
    // from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * Only variable id 56 is accepted, and a value of another type throws ClassCastException.
   * Storing it marks nothing dirty, because executeBindings() binds nothing from it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 56 :
        dataHolder = (SplashViewModel) variable;
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Nothing reads the stored view model here; the pass only clears the flags.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
