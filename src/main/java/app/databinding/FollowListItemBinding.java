/*
 * Abstract binding base for one follow-list row. It holds name, followers and following text
 * views, an avatar image, and the UserItem and FollowListViewModel variables. It passes zero local
 * fields to the superclass, so nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.follow.FollowItem;
import com.vellenor.ui.followlist.FollowListViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class FollowListItemBinding extends ViewDataBinding {

    public final AppCompatTextView followersText;

    public final AppCompatTextView followingText;

    public final AppCompatTextView nameText;

    public final VellenorImageView avatarImage;

    public FollowItem.UserListItem.UserItem item;

    public FollowListViewModel viewModel;

    /**
     * The argument order differs from the field order: the first text view becomes nameText and
     * posterImage becomes avatarImage.
     */
    public FollowListItemBinding(Object _bindingComponent, View _root, AppCompatTextView appCompatTextView, VellenorImageView posterImage, AppCompatTextView followersText, AppCompatTextView followingText) {
        super(_bindingComponent, _root, 0);
        this.nameText = appCompatTextView;
        this.avatarImage = posterImage;
        this.followersText = followersText;
        this.followingText = followingText;
    }
}
