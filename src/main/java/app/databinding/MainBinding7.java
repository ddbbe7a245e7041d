/*
 * Abstract binding base for a main-screen layout. It keeps one image view, one list and one text
 * view in public final fields, plus an event handler and a view model that start null and are not
 * assigned here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;
import app.analytics.event.HomeItem;

public abstract class MainBinding7 extends ViewDataBinding {
  public final VellenorImageView imageView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  public HomeItem.RecommendationItem mEventHandler;

  public MainViewModel mMainViewModel;

  public MainBinding7(Object _bindingComponent, View _root,
      VellenorImageView imageView, RecyclerView recyclerView, AppCompatTextView textView) {
    // The 1 is ViewDataBinding's local field count. The three views are stored in the order of the
    // constructor's arguments.
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
