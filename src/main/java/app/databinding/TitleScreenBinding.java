/*
 * Abstract data binding with no view references that holds a nullable genre item as its state and
 * a title view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.mapper.GenreItemBase;
import com.vellenor.ui.title.TitleViewModel;

public abstract class TitleScreenBinding extends ViewDataBinding {

  @Nullable public GenreItemBase.GenreItem state;

  @Nullable public TitleViewModel viewModel;

  public TitleScreenBinding(View view, Object object) {
    super(object, view, 0);
  }
}
