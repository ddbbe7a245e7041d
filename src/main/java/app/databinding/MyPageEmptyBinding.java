/*
 * Binds an empty-state layout whose only behaviour is a tap on the title text, which emits the
 * open-settings event through the view model's navigator. The constructor maps four views, creates
 * a callback with source id 1 and invalidates. executeBindings attaches that callback only on a
 * full invalidation (bit 0x4). The view model is stored when variable 56 is set and read again at
 * click time, so the attached listener keeps working across view-model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.mypage.MyPageViewModel;

import callback.ClickListener;
import mypage.MyPageEvent;
import mypage.PickTitleItem;

public final class MyPageEmptyBinding extends MyPageBinding3 implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Created once in the constructor with source id 1; it routes taps back to
   * _internalCallbackOnClick on this binding.
   */
  public final ClickListener mCallback1;

  public long mDirtyFlags = -1L;

  /**
   * The view model the click handler reads (set through variable 56).
   */
  public MyPageViewModel mViewModel;

  static {
    // Slots 2 and 3 hold the empty image and empty text, which have ids but no binding
    // expressions.
    sViewsWithIds.put(com.vellenor.R.id.iv_empty_image, 2);
    sViewsWithIds.put(com.vellenor.R.id.tv_empty_test, 3);
  }

  public MyPageEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MyPageEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super constructor takes root, title text and binding component, in that order.
    super(root, (AppCompatTextView) bindings[1], bindingComponent);
    AppCompatImageView emptyImage = (AppCompatImageView) bindings[2];
    AppCompatTextView emptyText = (AppCompatTextView) bindings[3];
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding id so it can be looked up from
    // the view.
    root.setTag(com.vellenor.R.id.dataBinding, this);
    // listeners
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (25 == variableId) {
          PickTitleItem.SignInItem item = (PickTitleItem.SignInItem) variable;
      }
      else if (56 == variableId) {
          // Sets bit 0x2, but executeBindings acts only on 0x4; because the click handler reads
          // mViewModel directly, a new view model takes effect on the next tap without any view
          // update.
          this.mViewModel = (MyPageViewModel) variable;
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(56);
          requestRebind();
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets 0x4, and the constructor calls it, so the listener is attached on
    // the first pass and not again unless invalidateAll runs once more.
    if ((dirtyFlags & 0x4L) != 0) {
      this.titleText.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
      // localize variables for thread safety
      // viewModel
      MyPageViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // A tap that arrives before variable 56 is set does nothing.
      if (viewModelJavaLangObjectNull) {
          viewModel.navigator.emit(MyPageEvent.OpenSettings.INSTANCE);
      }
  }
}
