/*
 * Abstract data-binding holder for a row of episode actions. It keeps two dividers, three
 * icon-and-container pairs and four labels as final fields, plus an action item and a view model
 * that a subclass binds into those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.episode.EpisodeViewModel;
import app.episode.DetailItem;

public abstract class EpisodeBinding7 extends ViewDataBinding {

  public final View divider;

  public final View bottomDivider;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout layoutThree;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  /**
   * Plain public field. Assigning it calls nothing, so the views change only when a subclass's
   * binding code reads it.
   */
  public DetailItem.EpisodeActionItem mEpisodeItem;

  public EpisodeViewModel mViewModel;

  /**
   * Callers must pass the views in this fixed order. Several parameters share a type, so swapping
   * labelOne and labelFour, for example, would compile and bind the wrong view.
   */
  public EpisodeBinding7(Object _bindingComponent, View _root,
      View divider, View bottomDivider, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      ConstraintLayout layoutThree, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour) {
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }
}
