/*
 * Binds the home tab's views and passes all binding work to the included toolbar's MainBinding3,
 * since this layout has no expressions of its own. mapBindings fills nine slots, with the toolbar
 * include in slot 8. invalidateAll, hasPendingBindings, executeBindings, setVariable and
 * setLifecycleOwner each forward to that toolbar binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.R;

import app.databinding.MainBinding3;

/**
 * The binding of fragment_main: every view is found by its id; the included toolbar row
 * (layout_main_toolbar) has its own binding, MainBinding3, which takes the view model (variable 56)
 * and binds from it. This layout binds nothing else from data.
 */
public final class MainBindingImpl extends MainBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * setIncludes places the layout_main_toolbar include under the view at slot 0 and puts its
   * binding in slot 8.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  static {
    sIncludes.setIncludes(0, new String[] {"layout_main_toolbar"}, new int[] {8}, new int[] {R.layout.layout_main_toolbar});
    sViewsWithIds.put(R.id.rv_main, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.loading_animation, 3);
    sViewsWithIds.put(R.id.profile_image, 4);
    sViewsWithIds.put(R.id.tv_news, 5);
    sViewsWithIds.put(R.id.tv_ralvivel_count, 6);
    sViewsWithIds.put(R.id.badge_view, 7);
  }

  public long dirtyFlags = -1L;

  /** Home's toolbar row: its banner icon and title send the news event. */
  public final MainBinding3 toolbarMain;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[2],
        (LottieAnimationView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[6], (View) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Assigned before invalidateAll, because invalidateAll calls toolbarMain.invalidateAll and
    // would otherwise read a null field. setContainedBinding routes the toolbar's own rebind
    // requests through this binding.
    toolbarMain = (MainBinding3) bindings[8];
    setContainedBinding(toolbarMain);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The child is asked outside the lock, so this binding does not hold its lock while the
      // toolbar takes its own.
      if (dirtyFlags != 0) return true;
    }
    return toolbarMain.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    toolbarMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 56 is tried, and the result is the toolbar's answer. If MainBinding3 rejects the
    // view model, this also returns false, and other ids never reach the toolbar.
    return variableId == 56 && toolbarMain.setVariable(variableId, variable);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(toolbarMain);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar include uses the same lifecycle owner as this screen.
    toolbarMain.setLifecycleOwner(lifecycleOwner);
  }
}
