/*
 * Base binding for a my-page layout that holds a title text view and a nullable MyPageViewModel
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.mypage.MyPageViewModel;

public abstract class MyPageBinding3 extends ViewDataBinding {
  public MyPageBinding3(@NonNull final View _root, @NonNull final AppCompatTextView titleText,
      @Nullable final Object _bindingComponent) {
    // Passes zero as the count of observed local fields, since none are declared.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  // views
  @NonNull
  public final AppCompatTextView titleText;
  // variables
  @Nullable
  public MyPageViewModel viewModel;
}
