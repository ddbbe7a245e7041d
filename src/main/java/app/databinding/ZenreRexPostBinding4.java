/*
 * Abstract data-binding holder for a post card built from several included layouts: a header, two
 * comment rows and a chip section, next to a thumbnail, a list, dividers and a count text. A
 * subclass receives the empty flag through setEmpty and binds the post entry and the view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel;
import com.vellenor.widget.VellenorImageView;

import app.feed.model.FeedItem;

public abstract class ZenreRexPostBinding4 extends ViewDataBinding {

  public final ImageActionsBinding header;

  public final VellenorImageView thumbnail;

  public final ConstraintLayout container;

  /**
   * Both rows share one binding type, so swapping firstTagItem and secondTagItem in the
   * constructor would compile and bind the wrong row.
   */
  public final CommentItemBinding firstTagItem;

  public final CommentItemBinding secondTagItem;

  public final BaseTitleInfoBinding tagChips;

  public final View divider;

  public final RecyclerView tagList;

  public final View bottomDivider;

  public final AppCompatTextView countText;

  public ZenreRexPostViewModel viewModel;

  public FeedItem.PostEntry tagSelection;

  /**
   * Boxed, so it can hold null before setEmpty first assigns it.
   */
  public Boolean empty;

  public ZenreRexPostBinding4(Object _bindingComponent, View _root,
      ImageActionsBinding header, VellenorImageView thumbnail, ConstraintLayout container,
      CommentItemBinding firstTagItem, CommentItemBinding secondTagItem,
      BaseTitleInfoBinding tagChips, View divider, RecyclerView tagList, View bottomDivider,
      AppCompatTextView countText) {
    // Reserves four local observable slots for the fields a subclass watches.
    super(_bindingComponent, _root, 4);
    this.header = header;
    this.thumbnail = thumbnail;
    this.container = container;
    this.firstTagItem = firstTagItem;
    this.secondTagItem = secondTagItem;
    this.tagChips = tagChips;
    this.divider = divider;
    this.tagList = tagList;
    this.bottomDivider = bottomDivider;
    this.countText = countText;
  }

  public abstract void setEmpty(Boolean empty);
}
