/*
 * Concrete binding for a user row in a search result list. It shows the user's profile image, a
 * formatted post count and the nickname, and turns a tap on the row into a user-clicked search
 * action on the view model. Dirty bit 1 marks the item (variable id 25), bit 2 the view model (id
 * 56), and bit 4 a full invalidate set by s(). n() recomputes every view value when bit 1 or bit 4
 * is set, and attaches the row's click listener only on bit 4. onClick() reads both variables at
 * tap time and acts only when the view model, the item, its user and the user's profile are all
 * non-null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.remote.model.response.GalmeRioUserResponse;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;
import com.vellenor.widget.VellenorImageView;

import java.util.Arrays;

import app.extensions.TextFormatter;
import app.zenrerex.search.SearchAction;
import app.zenrerex.search.SearchListItem;
import callback.ClickListener;
import ui.binding.ViewBindingAdapters;

public final class GalmeRioUserBinding extends GalmeRioBinding implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;

    public GalmeRioUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 4, null, null));
    }

    /**
     * The views array holds four entries: index 0 is used as the root layout, index 1 as the image
     * view, and indexes 2 and 3 as the two text views.
     */
    private GalmeRioUserBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(
                root,
                (AppCompatTextView) views[3],
                (AppCompatTextView) views[2],
                (VellenorImageView) views[1],
                bindingComponent);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click target, so onClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        // Starts with a full invalidate, so the first pass binds the item and attaches the click
        // listener.
        s();
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        x();
    }

    /**
     * Reports true while any dirty bit is still set.
     */
    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No field change is handled; it always returns false.
     */
    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        // Id 25 is the list item; setting it sets bit 1 for the next pass.
        if (25 == variableId) {
            this.itemState = (SearchListItem.UserItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            k(25);
            x();
        } else if (56 != variableId) {
            return false;
        } else {
            // Bit 2 changes no view in n(); the view model is read only on tap.
            this.viewModel = (ZenreRexIntegratedSearchViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            k(56);
            x();
        }
        return true;
    }

    @Override
    public final void n() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any bit set by another thread
            // during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchListItem.UserItem itemState = this.itemState;
        // bindFlags is non-zero when bit 1 (item) or bit 4 (full invalidate) is set.
        long bindFlags = 5L & dirtyFlags;
        String itemStateUserNickname = null;
        int itemStateUserPostCount;
        String itemStateUserProfileImageUrl;
        boolean itemStateUserOfficial;
        boolean itemStateUserPostCountGt0;
        if (bindFlags != 0) {
            GalmeRioUserResponse itemStateUser;
            // Each step falls back when the step before it gave null. No item or no user gives a
            // post count of 0. No profile gives a null nickname, a null image url and official
            // false.
            if (itemState != null) {
                itemStateUser = itemState.user;
            } else {
                itemStateUser = null;
            }
            GalmeRioUserResponse.ProfileResponse itemStateUserProfile;
            if (itemStateUser != null) {
                itemStateUserProfile = itemStateUser.getProfile();
                itemStateUserPostCount = itemStateUser.getPostCount();
            } else {
                itemStateUserProfile = null;
                itemStateUserPostCount = 0;
            }
            if (itemStateUserProfile != null) {
                itemStateUserNickname = itemStateUserProfile.getNickname();
                itemStateUserProfileImageUrl = itemStateUserProfile.getProfileImageUrl();
                itemStateUserOfficial = itemStateUserProfile.getOfficial();
            } else {
                itemStateUserProfileImageUrl = null;
                itemStateUserOfficial = false;
            }
            // Example: a post count of 12 passes true to setVisible; a count of 0 passes false.
            itemStateUserPostCountGt0 = itemStateUserPostCount > 0;
        } else {
            itemStateUserProfileImageUrl = null;
            itemStateUserPostCount = 0;
            itemStateUserPostCountGt0 = false;
            itemStateUserOfficial = false;
        }
        if (bindFlags != 0) {
            // loadImage is called even when the url is null, always with a circle line border.
            ViewBindingAdapters.loadImage(this.imageView, itemStateUserProfileImageUrl, null, VellenorImageView.BorderType.CIRCLE_LINE_PRIMARY_1DP, null, 0.0f);
            ViewBindingAdapters.setVisible(this.titleView, itemStateUserPostCountGt0);
            AppCompatTextView view = this.titleView;
            // The count string resource is formatted with one argument, the compact form of the
            // post count. The text is set even when the view was just given false visibility.
            String countFormat = view.getContext().getString(R.string.zenrerex_search_zenrerex_count_desc);
            String postCountText = String.format(countFormat, Arrays.copyOf(new Object[]{TextFormatter.formatCompact(itemStateUserPostCount)}, 1));
            view.setText(postCountText);
            // The nickname and the official flag are passed together to setHtmlText.
            ViewBindingAdapters.setHtmlText(this.subtitleView, itemStateUserNickname, itemStateUserOfficial);
        }
        // The click listener is attached only on a full invalidate.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        SearchListItem.UserItem itemState = this.itemState;
        ZenreRexIntegratedSearchViewModel viewModel = this.viewModel;
        // The tap is ignored until both variables have been set.
        if ((viewModel != null ? 1 : 0) != 0 && (itemState != null ? 1 : 0) != 0) {
            GalmeRioUserResponse aUser = itemState.user;
            if (aUser != null) {
                String aUserUsername = aUser.getUsername();
                GalmeRioUserResponse.ProfileResponse profileResponse = aUser.getProfile();
                if (profileResponse != null) {
                    String profileResponseNickname = profileResponse.getNickname();
                    boolean profileResponseOfficial = profileResponse.getOfficial();
                    // The username comes from the user, and the nickname and official flag come
                    // from its profile. A null profile drops the tap even when a username exists.
                    viewModel.params.c(new SearchAction.SearchUserClicked(aUserUsername, profileResponseNickname, profileResponseOfficial));
                }
            }
        }
    }
}
