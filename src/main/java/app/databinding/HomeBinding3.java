/*
 * Declares the views of a home sub-theme section: a list container, a card stack, and title and
 * subtitle text views, all handed in once by the constructor and never reassigned. The section
 * item, the main view model and the title are held in public fields. setTitle is left abstract, so
 * a subclass decides how a new title is stored and applied.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.yuyakaido.android.cardstackview.CardStackView;
import app.analytics.event.HomeItem;

public abstract class HomeBinding3 extends ViewDataBinding {

  public final LinearLayoutCompat listContainer;

  public final CardStackView cardStack;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public HomeItem.SubThemeFocusItem subThemeItem;

  public MainViewModel viewModel;

  public Home.HomePayload.SubTheme.Title title;

  public HomeBinding3(Object _bindingComponent, View _root,
      LinearLayoutCompat listContainer, CardStackView cardStack, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.listContainer = listContainer;
    this.cardStack = cardStack;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(Home.HomePayload.SubTheme.Title title);
}
