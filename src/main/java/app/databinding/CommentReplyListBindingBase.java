/*
 * Holds the view references and the view model used by the comment reply binding, filled once from
 * the bindings array the subclass maps. The constructor asks ViewDataBinding for six local field
 * slots, covering slot numbers 0 to 5, which the subclass registers and handles in onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vellenor.ui.commentreplylist.CommentReplyListViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class CommentReplyListBindingBase extends ViewDataBinding {
    /**
     * Not final: setVariable replaces it, and the subclass reads it on each bind pass and on each
     * event.
     */
    public CommentReplyListViewModel viewModel;
    public final AppCompatEditText commentEditText;
    public final ConstraintLayout rootLayout;
    public final VellenorImageView profileImage;
    public final ControlsBinding topBar;
    public final RecyclerView commentList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView submitButton;

    public CommentReplyListBindingBase(Object _bindingComponent, View _root, AppCompatEditText commentEditText,
        ConstraintLayout rootLayout, VellenorImageView profileImage, ControlsBinding topBar,
        RecyclerView commentList, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView submitButton) {
        super(_bindingComponent, _root, 6);
        this.commentEditText = commentEditText;
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.topBar = topBar;
        this.commentList = commentList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.submitButton = submitButton;
    }
}
