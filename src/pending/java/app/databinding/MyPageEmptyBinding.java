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

/**
 * Binds the empty my-page layout. Its only behaviour is emitting OpenSettings when the title text
 * is clicked.
 */
public final class MyPageEmptyBinding extends MyPageBinding3 implements ClickListener.Listener {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ClickListener mCallback1;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.vellenor.R.id.iv_empty_image, 2);
    sViewsWithIds.put(com.vellenor.R.id.tv_empty_test, 3);
  }

  public MyPageEmptyBinding(androidx.databinding.c_2 bindingComponent, View root) {
    // 4 is the bindings array size, matching slots 0 to 3 read below.
    this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MyPageEmptyBinding(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    super(root, (AppCompatTextView) bindings[1], bindingComponent);
    AppCompatImageView emptyImage = (AppCompatImageView) bindings[2];
    AppCompatTextView emptyText = (AppCompatTextView) bindings[3];
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.vellenor.R.id.dataBinding, this);
    // listeners
    this.mCallback1 = new ClickListener(this, 1);
    // This must run after mCallback1 is created, because the pass it schedules attaches that
    // listener.
    s();
  }

  /**
   * Resets the flags to 0x4 alone, the bit on which n() attaches the click listener.
   */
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
      // Id 25 is cast but not stored. A wrong type still throws ClassCastException; a right one is
      // ignored.
      if (25 == variableId) {
          PickTitleItem.SignInItem item = (PickTitleItem.SignInItem) variable;
      }
      else if (56 == variableId) {
          this.mViewModel = (MyPageViewModel) variable;
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          k(56);
          x();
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
    // Only the 0x4 pass attaches the listener. A view model change (0x2) needs nothing here, since
    // the click handler reads mViewModel when it fires.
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

      // Clicks that arrive before a view model is set emit nothing.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
          viewModel.navigator.emit(MyPageEvent.OpenSettings.INSTANCE);
      }
  }
}
