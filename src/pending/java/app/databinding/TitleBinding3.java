/*
 * Abstract binding for the title screen. It keeps final references to a bottom navigation bar, a
 * Compose host view, the root layout, a Flow helper, a thumbnail image, a menu icon, a Lottie
 * animation, the title list, a toolbar, title and subtitle texts and a divider. A public
 * view-model variable is left for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.ui.title.TitleViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class TitleBinding3 extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view-based layout.
   */
  public final ComposeView composeView;

  public final ConstraintLayout rootLayout;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references in a chain or wrapping
   * grid without nesting them.
   */
  public final Flow flowLayout;

  public final VellenorImageView thumbnailImage;

  public final AppCompatImageView menuIcon;

  /**
   * A Lottie view that plays JSON-described animations.
   */
  public final LottieAnimationView loadingAnimation;

  public final RecyclerView titleList;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final View divider;

  public TitleViewModel viewModel;

  public TitleBinding3(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, ComposeView composeView,
      ConstraintLayout rootLayout, Flow flowLayout, VellenorImageView thumbnailImage,
      AppCompatImageView menuIcon, LottieAnimationView loadingAnimation, RecyclerView titleList,
      Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
    super(5, _root, _bindingComponent);
    // Each view argument is stored as given in its final field.
    this.bottomNavigation = bottomNavigation;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
    this.thumbnailImage = thumbnailImage;
    this.menuIcon = menuIcon;
    this.loadingAnimation = loadingAnimation;
    this.titleList = titleList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
