/*
 * Abstract binding for one profile row that shows an avatar image and a name text. It tracks no
 * observable fields and holds the bound item in the profile field, which starts null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.follow.FollowItem;

public abstract class ProfileItemBinding extends ViewDataBinding {

    public final AppCompatImageView avatarView;
    public final AppCompatTextView nameText;

    public ProfileItemBinding(Object binding, View root, AppCompatImageView avatarView, AppCompatTextView nameText) {
        super(binding, root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    public FollowItem.UserListItem.EmptyListItem profile;
}
