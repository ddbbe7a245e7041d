/*
 * Abstract binding base for a comment-list screen. It holds a comment input and its layout, a
 * profile image, a count text, a RecyclerView inside a SwipeRefreshLayout, and a nested
 * ControlsBinding, plus a view model variable. The class only stores the views it is given and has
 * no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class ZenreRexCommentListBinding2 extends ViewDataBinding {

    public final VellenorImageView profileImage;

    public final AppCompatEditText commentInput;

    public final ControlsBinding emptyStateLayout;

    public final RecyclerView commentList;

    public final SwipeRefreshLayout refreshLayout;

    public final AppCompatTextView countText;

    public final ConstraintLayout inputLayout;

    public ZenreRexCommentListBinding2(Object _bindingComponent, View _root, AppCompatEditText editText, ConstraintLayout constraintLayout, VellenorImageView imageView, ControlsBinding topBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView textView) {
        // Seven observable field slots are reserved. Subclasses register LiveData values or nested
        // bindings against them by index.
        super(_bindingComponent, _root, 7);
        commentInput = editText;

        inputLayout = constraintLayout;

        profileImage = imageView;
        // emptyStateLayout holds the ControlsBinding that is passed in as topBar.
        emptyStateLayout = topBar;
        commentList = recyclerView;

        refreshLayout = swipeRefreshLayout;
        countText = textView;

    }

    public ZenreRexCommentListViewModel viewModel;

}
