/*
 * Shows one of two text pairs in an empty "my posts" block, chosen by whether the user is signed
 * in, and turns a tap on the name view into a navigator event. Variables go through `A()`: id 25
 * (the empty item) ORs 0x1, id 56 (the view model) ORs 0x2, and `s()` sets the full-refresh bit
 * 0x4. `n()` takes and clears the flags under the lock, picks string resources from `isSigned`
 * when 0x1 or 0x4 is set, and attaches the click listener only on a full refresh. `onClick`
 * re-reads both fields at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import adapters.TextBindingAdapters;
import app.feed.model.FeedItem;
import mypage.MyPageEvent;

import com.vellenor.R;
import com.vellenor.ui.mypage.MyPageViewModel;

public final class MyPageEmptyBinding2 extends MyPageBinding6 implements ClickListener.Listener {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The line and empty-image ids take slots 3 and 4. Slots 1 to 3 go to the superclass, and slot
    // 0 is the root layout.
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.iv_empty_image, 4);
  }

  public final ClickListener onMyPageClickHandler;

  public long dirtyFlags = -1L;

  public MyPageEmptyBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));

  }

  private MyPageEmptyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (View) bindings[3] , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , bindingComponent);
    // Cast only, never stored; a wrong view type throws `ClassCastException`.
    final AppCompatImageView ivEmptyImage = (AppCompatImageView) bindings[4];
    nameView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    levelView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.onMyPageClickHandler = new ClickListener(this, 1);
    // `s()` sets the full-refresh bit, so the first `n()` sets both texts and the listener.
    s();
  }

  @Override
  public boolean r() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    x();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        mUserInfo = (FeedItem.MyPostEmpty) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        k(25);
        super.x();
        return true;
      case 56 :
        // Bit 0x2 is outside the masks 0x5 and 0x4 used in `n()`, so changing only the view model
        // updates no text. `onClick` still sees it, because it reads the field when tapped.
        mMyPageViewModel = (MyPageViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        k(56);
        super.x();
        return true;
    }
    return false;
  }

  @Override
  public boolean v(int localFieldId, int higherCallbackId, Object obj) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String userInfoIsSignedLevelViewAndroidStringMyZenrerexPostEmptyLevelViewAndroidStringMyZenrerexPostLogin = null;
    java.lang.String userInfoIsSignedNameViewAndroidStringZenrerexPostToSeeNameViewAndroidStringDoSignIn = null;
    FeedItem.MyPostEmpty userInfo = mUserInfo;
    boolean userInfoIsSigned = false;

    if ((dirtyFlags & 0x5L) != 0) {



      // With a null item, `isSigned` stays false and the not-signed-in strings are shown.
      if (userInfo != null) {
        // read userInfo.isSigned
        userInfoIsSigned = userInfo.isSigned;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (userInfoIsSigned) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }


      // read userInfo.isSigned ? @string/my_zenrerex_post_empty : @string/my_zenrerex_post_login
      userInfoIsSignedLevelViewAndroidStringMyZenrerexPostEmptyLevelViewAndroidStringMyZenrerexPostLogin = ((userInfoIsSigned) ? (levelView.getResources().getString(R.string.my_zenrerex_post_empty)) : (levelView.getResources().getString(R.string.my_zenrerex_post_login)));
      // read userInfo.isSigned ? @string/zenrerex_post_to_see : @string/do_sign_in
      userInfoIsSignedNameViewAndroidStringZenrerexPostToSeeNameViewAndroidStringDoSignIn = ((userInfoIsSigned) ? (nameView.getResources().getString(R.string.zenrerex_post_to_see)) : (nameView.getResources().getString(R.string.do_sign_in)));
    }
    // Example: a fresh binding has flags 0x4, so the listener is attached here, and since 0x4 &
    // 0x5 is not 0, both texts are set below as well.
    if ((dirtyFlags & 0x4L) != 0) {

      this.nameView.setOnClickListener(this.onMyPageClickHandler);
    }
    // Each string comes from its own view's resources. A signed-in item gets the first resource of
    // each pair, and any other item the second.
    if ((dirtyFlags & 0x5L) != 0) {

      TextBindingAdapters.setText(this.nameView, userInfoIsSignedNameViewAndroidStringZenrerexPostToSeeNameViewAndroidStringDoSignIn);
      TextBindingAdapters.setText(this.levelView, userInfoIsSignedLevelViewAndroidStringMyZenrerexPostEmptyLevelViewAndroidStringMyZenrerexPostLogin);
    }
  }
  // Listener Stub Implementations
  @Override
  public void onClick(int myPageClick) {
    // userInfo.isSigned
    boolean userInfoIsSigned = false;
    // userInfo != null
    boolean userInfoJavaLangObjectNull = false;
    // myPageViewModel != null
    boolean myPageViewModelJavaLangObjectNull = false;
    // userInfo
    FeedItem.MyPostEmpty userInfo = mUserInfo;
    // myPageViewModel
    MyPageViewModel myPageViewModel = mMyPageViewModel;



    userInfoJavaLangObjectNull = (userInfo) != (null);
    // If the item is null, the tap does nothing, whatever the view model holds.
    if (userInfoJavaLangObjectNull) {


      userInfoIsSigned = userInfo.isSigned;
      // A signed-in user sends `MyPageEvent.Back.INSTANCE` to `navigator.c`, and a user who is not
      // signed in sends `MyPageEvent.OpenSettings.INSTANCE`.
      if (userInfoIsSigned) {

        myPageViewModelJavaLangObjectNull = (myPageViewModel) != (null);
        if (myPageViewModelJavaLangObjectNull) {

          myPageViewModel.navigator.c(MyPageEvent.Back.INSTANCE);
        }
      }
      else {

        // In both branches a null view model makes the tap a no-op.
        myPageViewModelJavaLangObjectNull = (myPageViewModel) != (null);
        if (myPageViewModelJavaLangObjectNull) {

          myPageViewModel.navigator.c(MyPageEvent.OpenSettings.INSTANCE);
        }
      }
    }
  }
}
