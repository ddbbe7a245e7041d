/*
 * Binds one user row of a follow list. setVariable stores the item or the view model, marks a bit
 * in mDirtyFlags and schedules a rebind, and executeBindings then copies the item's fields into
 * the views. Bit 1 marks the item, bit 2 the view model and bit 4 a full rebind from
 * invalidateAll. Clicks on nameText and profileView come back through two ClickListener instances
 * to onClick with ids 1 and 2. onClick builds a FollowAction from the current item and dispatches
 * it to the view model's follow repository.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.follow.FollowAction;
import app.follow.FollowItem;
import com.vellenor.R;
import com.vellenor.ui.followlist.FollowListViewModel;
import com.vellenor.widget.VellenorImageView;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;

public final class FollowListItemBinding2 extends FollowListItemBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps flow_information to slot 6 of the seven-entry array built by mapBindings, so that
        // view is found by its id rather than by a binding tag.
        sViewsWithIds.put(R.id.flow_information, 6);
    }

    public final View profileView;

    public final ClickListener mCallback44;
    public final ClickListener mCallback45;

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces it with 4
     * before any rebind; every other access goes through synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public FollowListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a seven-entry array, which the private constructor then
        // casts slot by slot to each view's type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FollowListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[4],
                (VellenorImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        // Clears the binding tags left on each bound view, and then tags root with
        // R.id.dataBinding so this binding can be looked up from the view.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.profileView = (View) bindings[5];
        this.profileView.setTag(null);
        this.followersText.setTag(null);
        this.followingText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 must match the branches in onClick: 1 is attached to nameText and 2
        // to profileView in executeBindings.
        this.mCallback44 = new ClickListener(this, 1);
        this.mCallback45 = new ClickListener(this, 2);
        // Sets bit 4 and requests the first rebind, which is the pass that also attaches the click
        // listeners.
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Variable id 25 is the item and 56 the view model. Each sets its own dirty bit, notifies
        // observers of the property and schedules a rebind, and any other id returns false.
        if (25 == variableId) {
            this.item = (FollowItem.UserListItem.UserItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            this.viewModel = (FollowListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        // Id 2 (profileView) dispatches UserClicked with the username, nickname and official flag,
        // and id 1 (nameText) dispatches FollowClicked. Either does nothing until both the item
        // and the view model are set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FollowItem.UserListItem.UserItem userItem = this.item;
                FollowListViewModel viewModel = this.viewModel;
                if (viewModel != null && userItem != null) {
                    FollowAction.UserClicked action =
                            new FollowAction.UserClicked(userItem.getUsername(), userItem.getNickname(), userItem.getOfficial());
                    viewModel.getFollowRepository().dispatch(action);
                }
            }
        }
        else {
            FollowItem.UserListItem.UserItem userItem = this.item;
            FollowListViewModel viewModel = this.viewModel;
            if (viewModel != null && userItem != null) {
                // Sends the follow flag as it is now; the row's text, style and selected state
                // change only when a new item is bound and rebound.
                FollowAction.FollowClicked action = new FollowAction.FollowClicked(userItem.getUsername(), userItem.getFollow());
                viewModel.getFollowRepository().dispatch(action);
            }
        }
    }

    @Override
    public final void executeBindings() {
        String name, stateText = null, introduction = null;
        boolean follow, creator, official;
        boolean selected = false;
        String avatarImageUrl;
        int stateColor = 0;
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setVariable landing during this
        // pass sets a fresh bit, which is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final FollowItem.UserListItem.UserItem userItem = this.item;
        // Mask 5 is bit 1 (item) or bit 4 (full rebind). With a null item, mine is false, so the
        // follow button stays visible with the follow_button text and body2_bold_inverse, and
        // followingText is hidden.
        if ((dirtyFlags & 5) != 0L) {
            boolean mine;
            if (userItem != null) {
                mine = userItem.getMine();
                creator = userItem.isCreator();
                selected = userItem.getFollow();
                name = userItem.getNickname();
                official = userItem.getOfficial();
                avatarImageUrl = userItem.getProfileImageUrl();
                introduction = userItem.getIntroduction();
            }
            else {
                mine = false;
                creator = false;
                official = false;
                avatarImageUrl = null;
                name = null;
            }
            if ((dirtyFlags & 5) != 0L) {
                if (selected) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            // The follow button is hidden on the user's own entry.
            follow = !mine;
            // Example: getFollow() true gives selected true, the unfollow_button string and
            // body2_bold; false gives follow_button and body2_bold_inverse. stateColor holds a
            // style resource passed to setTextAppearanceRes.
            if (selected) {
                stateText = this.nameText.getResources().getString(R.string.unfollow_button);
            }
            else {
                stateText = this.nameText.getResources().getString(R.string.follow_button);
            }
            if (selected) {
                stateColor = R.style.body2_bold;
            }
            else {
                stateColor = R.style.body2_bold_inverse;
            }
        }
        else {
            // When only bit 2 (view model) is dirty, none of these values reach the views, because
            // the view updates below use the same mask 5.
            avatarImageUrl = null;
            follow = false;
            creator = false;
            official = false;
            name = null;
        }
        // Attached only on a full rebind; onClick reads the item and view model at click time, so
        // later setVariable calls need no reattach.
        if ((dirtyFlags & 4) != 0L) {
            this.nameText.setOnClickListener(this.mCallback44);
            this.profileView.setOnClickListener(this.mCallback45);
        }
        if ((dirtyFlags & 5) != 0L) {
            // nameText serves as the follow toggle with its text, style, visibility and selected
            // state. followersText gets the nickname with the official flag, and followingText
            // gets the introduction, shown only for creators.
            TextViewBindingAdapter.setText(this.nameText, stateText);
            ViewBindingAdapters.setTextAppearanceRes(this.nameText, stateColor);
            ViewBindingAdapters.setVisible(this.nameText, follow);
            this.nameText.setSelected(selected);
            ViewBindingAdapters.loadImage(this.avatarImage, avatarImageUrl, null, VellenorImageView.BorderType.CIRCLE_LINE_PRIMARY_1DP, null, 0f);
            ViewBindingAdapters.setHtmlText(this.followersText, name, official);
            TextViewBindingAdapter.setText(this.followingText, introduction);
            ViewBindingAdapters.setVisible(this.followingText, creator);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any
            // setVariable until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, dropping pending item or view-model bits; bit 4
            // alone still passes mask 5, so everything is rebound.
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
