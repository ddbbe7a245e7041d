/*
 * Holds the views of a comment list screen as an abstract data binding base. The constructor
 * receives views that are already inflated and stores each one in a public final field for
 * subclasses to read. No binding logic runs in this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vellenor.ui.commentlist.CommentListViewModel;
import com.vellenor.widget.VellenorImageView;

/**
 * Comment list screen. commentTopBar is an included ControlsBinding, not a view. mViewModel
 * starts null and is not set in this class.
 */
public abstract class CommentListBinding3 extends ViewDataBinding {
  public final AppCompatEditText commentInput;

  public final ConstraintLayout contentLayout;

  public final VellenorImageView profileImage;

  public final ControlsBinding commentTopBar;

  public final RecyclerView commentList;

  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatTextView registerText;

  public CommentListViewModel mViewModel;

  /**
   * Parameters are matched to fields by position, not by name: emptyImage is stored as
   * profileImage, emptyState as commentTopBar and countText as registerText. Callers must pass the
   * views in this order.
   */
  public CommentListBinding3(Object _bindingComponent, View _root,
      AppCompatEditText commentInput, ConstraintLayout contentLayout,
      VellenorImageView emptyImage, ControlsBinding emptyState, RecyclerView commentList,
      SwipeRefreshLayout refreshLayout, AppCompatTextView countText) {
    // The 7 is ViewDataBinding's local field count, passed straight to its constructor.
    super(_bindingComponent, _root, 7);
    this.commentInput = commentInput;
    this.contentLayout = contentLayout;
    this.profileImage = emptyImage;
    this.commentTopBar = emptyState;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.registerText = countText;
  }
}
