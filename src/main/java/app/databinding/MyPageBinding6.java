/*
 * Abstract binding for a my-page row that keeps the name, level and divider views passed to its
 * constructor and holds public and protected slots for a FeedItem.MyPostEmpty and a
 * MyPageViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.mypage.MyPageViewModel;
import app.feed.model.FeedItem;

public abstract class MyPageBinding6 extends BridgedBinding {
    public final AppCompatTextView nameView;
    public final View dividerView;
    public final AppCompatTextView levelView;
    public FeedItem.MyPostEmpty userInfo;
    public MyPageViewModel myPageViewModel;
    /** The row's variables, under the names its subclass sets them. */
    protected FeedItem.MyPostEmpty mUserInfo;
    protected MyPageViewModel mMyPageViewModel;

    /**
     * The parameter order differs from the sibling bindings: the root view comes first and the
     * binding component last, so callers must pass them in this order.
     */
    public MyPageBinding6(View root, View dividerView, AppCompatTextView nameView, AppCompatTextView levelView,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.dividerView = dividerView;
        this.levelView = levelView;
    }

}
