/*
 * Abstract binding base that exposes the views of one layout as final fields: navigation, zoom,
 * share, like and bookmark images, a zooming recycler view with its scrollbar, a comment edit
 * field, a Lottie loading animation, a Compose container and two nested bindings. The constructor
 * only assigns what it is given. mViewModel is the one mutable field, and the constructor leaves
 * it null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.recycler.ZoomRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

public abstract class EpisodeBinding12 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  /**
   * A nested binding object rather than a view, so its views are reached through it.
   */
  @NonNull
  public final SliderSettingsBinding bottomSheetBinding;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView bookmarkImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatEditText commentEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout positioning helper, held here like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView likeImage;

  @NonNull
  public final LottieAnimationView loadAnimation;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final VellenorImageView pageImage;

  @NonNull
  public final AppCompatImageView prevImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ZoomRecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final VellenorScrollbar scrollbarLayout;

  @NonNull
  public final AppCompatTextView episodeText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatImageView zoomInImage;

  @NonNull
  public final AppCompatImageView zoomOutImage;

  @NonNull
  public final ComposeView composeContainer;

  /**
   * Not final and not set by the constructor, so it stays null until assigned, and every reader
   * must allow for null.
   */
  @Nullable
  public EpisodeViewModel mViewModel;

  /**
   * The parameters come in a different order from the field declarations, so callers must follow
   * this list and not the field list; swapping two parameters of the same type, such as two of the
   * image views, still compiles.
   */
  public EpisodeBinding12(Object _bindingComponent, View _root,
      AppCompatImageView backImage, AppCompatImageView nextImage, AppCompatImageView prevImage,
      AppCompatImageView zoomInImage, AppCompatImageView zoomOutImage,
      ComposeView composeContainer, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      SliderSettingsBinding bottomSheetBinding, ConstraintLayout contentLayout,
      View dividerView, AppCompatEditText commentEdit, Guideline guideline,
      AppCompatImageView shareImage, AppCompatImageView likeImage, AppCompatImageView bookmarkImage,
      LottieAnimationView loadAnimation, VellenorImageView pageImage,
      ConstraintLayout rootLayout, ToolbarBinding toolbarBinding, ZoomRecyclerView recyclerView,
      VellenorScrollbar scrollbarLayout, AppCompatTextView episodeText) {
    // 18 is the number of observable local fields given to ViewDataBinding for a subclass to
    // track.
    super(_bindingComponent, _root, 18);
    this.backImage = backImage;
    this.nextImage = nextImage;
    this.prevImage = prevImage;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
    this.composeContainer = composeContainer;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.bottomSheetBinding = bottomSheetBinding;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.commentEdit = commentEdit;
    this.guideline = guideline;
    this.shareImage = shareImage;
    this.likeImage = likeImage;
    this.bookmarkImage = bookmarkImage;
    this.loadAnimation = loadAnimation;
    this.pageImage = pageImage;
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.scrollbarLayout = scrollbarLayout;
    this.episodeText = episodeText;
  }
}
