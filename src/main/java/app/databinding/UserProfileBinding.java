/*
 * Binds a user list row showing the profile image, a follow button, post, follower and following
 * counts, and a join date. It also sets two icons whose visibility depends on view model state and
 * on whether the own user name is empty. The listener variable (a FeedItem.UserItem) sets bit 1,
 * the view model sets bit 2, and invalidateAll sets bit 4. Bit 4 is the only one that attaches the
 * six ClickListener callbacks, which call back into onClick with a source id, and onClick
 * dispatches to the view model. executeBindings snapshots the flags, derives values only for the
 * inputs that changed, then writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.extensions.TextFormatter;
import app.feed.model.FeedItem;
import app.taglist.ZenreRexViewCallbacks;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.UserMyResponse;
import com.vellenor.widget.VellenorImageView;
import kotlin.jvm.internal.Intrinsics;
import adapters.TextBindingAdapters;
import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import util.color.ColorUtils;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

public final class UserProfileBinding extends BaseListItemBinding implements ClickListener.ClickHandler {

    /**
     * Gives the unbound views slots 13 to 21 so that mapBindings returns them. Slots 0 to 12 hold
     * the root and the bound views.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.flow_counts, 13);
        VIEW_ID_MAP.put(R.id.flow_counts_title, 14);
        VIEW_ID_MAP.put(R.id.flow3, 15);
        VIEW_ID_MAP.put(R.id.tv_post_count_title, 16);
        VIEW_ID_MAP.put(R.id.tv_follower_count_title, 17);
        VIEW_ID_MAP.put(R.id.tv_following_count_title, 18);
        VIEW_ID_MAP.put(R.id.divider1, 19);
        VIEW_ID_MAP.put(R.id.divider2, 20);
        VIEW_ID_MAP.put(R.id.gap, 21);
    }

    /**
     * Bits 1, 2 and 4 are listener, view model and full invalidate. Bits 8 to 4096 are set only on
     * the local copy inside executeBindings, to record which branch was taken.
     */
    public long dirtyFlags;
    /**
     * Source ids passed to onClick: image 1, name 2, follow 3, posts 4, follower 5, following 6.
     */
    public final ClickListener followClickCallback;
    public final ClickListener postsClickCallback;
    public final ClickListener followerClickCallback;
    public final ClickListener imageClickCallback;
    public final ClickListener followingClickCallback;
    public final ClickListener nameClickCallback;

    public UserProfileBinding(DataBindingComponent component, View root) {
        // 22 slots: 0 is the root, 1 to 12 are views passed to the base class, and 13 to 21 come
        // from VIEW_ID_MAP.
        this(component, root, mapBindings(component, root, 22, null, VIEW_ID_MAP));
    }

    private UserProfileBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, (View) objs[19], (View) objs[20], (View) objs[21], (AppCompatImageView) objs[2], (AppCompatImageView) objs[3], (VellenorImageView) objs[1], (AppCompatTextView) objs[8], (AppCompatTextView) objs[9], (AppCompatTextView) objs[7], (AppCompatTextView) objs[5], (View) objs[11], (AppCompatTextView) objs[6], (View) objs[12], (AppCompatTextView) objs[4], (View) objs[10]);
        // invalidateAll at the end of the constructor replaces this with 4, so the first pass
        // attaches the click callbacks.
        this.dirtyFlags = -1;

        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.thumbnail.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.metaView.setTag(null);
        this.statusView.setTag(null);
        this.separatorView.setTag(null);
        this.labelView.setTag(null);
        this.footerSeparator.setTag(null);
        this.badgeView.setTag(null);
        this.bottomSeparator.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Created once per binding. They are attached in executeBindings only when bit 4 is set.
        followClickCallback = new ClickListener(this, 3);
        postsClickCallback = new ClickListener(this, 4);
        followerClickCallback = new ClickListener(this, 5);
        imageClickCallback = new ClickListener(this, 1);
        followingClickCallback = new ClickListener(this, 6);
        nameClickCallback = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 25 sets the listener and id 56 sets the view model. Any other id returns false.
        if (25 == variableId) {
            setListener((FeedItem.UserItem) variable);
        } else if (56 == variableId) {
            setViewModel((ZenreRexViewCallbacks) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setListener(FeedItem.UserItem listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setViewModel(ZenreRexViewCallbacks viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Fields are read at tap time. Every case does nothing when the view model is null, and
        // cases 3, 5 and 6 also need the item and its user to be non-null. Image and name taps
        // both call onRetry.
        switch (sourceId) {
            case 1: {
                ZenreRexViewCallbacks viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onRetry();
                }
                return;
            }
            case 2: {
                ZenreRexViewCallbacks viewModel2 = this.viewModel;
                boolean viewModelNonNull2 = viewModel2 != null;
                if (viewModelNonNull2) {
                    viewModel2.onRetry();
                }
                return;
            }
            case 3: {
                FeedItem.UserItem userItem = this.listener;
                ZenreRexViewCallbacks viewModel3 = this.viewModel;
                boolean viewModelNonNull3 = viewModel3 != null;
                boolean userItemNonNull = userItem != null;
                if (viewModelNonNull3 && userItemNonNull) {
                    UserMyResponse userMyResponse = userItem.user;
                    boolean userMyResponseNonNull = userMyResponse != null;
                    if (userMyResponseNonNull) {
                        // The follow state is read at click time, not taken from the last binding
                        // pass.
                        // The tap asks for the other state: "Follow" follows, "Following" unfollows.
                        viewModel3.onTagChanged(userMyResponse.getUsername(), !userMyResponse.getFollow());
                    }
                }
                return;
            }
            case 4: {
                ZenreRexViewCallbacks viewModel4 = this.viewModel;
                boolean viewModelNonNull4 = viewModel4 != null;
                if (viewModelNonNull4) {
                    // A tap on the post count calls onClearAll with no user data.
                    viewModel4.onClearAll();
                }
                return;
            }
            case 5: {
                FeedItem.UserItem userItem2 = this.listener;
                ZenreRexViewCallbacks viewModel5 = this.viewModel;
                boolean viewModelNonNull5 = viewModel5 != null;
                boolean userItemNonNull2 = userItem2 != null;
                if (viewModelNonNull5 && userItemNonNull2) {
                    UserMyResponse userMyResponse2 = userItem2.user;
                    boolean userMyResponseNonNull2 = userMyResponse2 != null;
                    if (userMyResponseNonNull2) {
                        // A tap on the follower count passes only the user name.
                        viewModel5.onTagSelected(userMyResponse2.getUsername());
                    }
                }
                return;
            }
            case 6: {
                FeedItem.UserItem userItem3 = this.listener;
                ZenreRexViewCallbacks viewModel6 = this.viewModel;
                boolean viewModelNonNull6 = viewModel6 != null;
                boolean userItemNonNull3 = userItem3 != null;
                if (viewModelNonNull6 && userItemNonNull3) {
                    UserMyResponse userMyResponse3 = userItem3.user;
                    boolean userMyResponseNonNull3 = userMyResponse3 != null;
                    if (userMyResponseNonNull3) {
                        // A tap on the following count passes only the user name, to onTagRemoved.
                        viewModel6.onTagRemoved(userMyResponse3.getUsername());
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        FeedItem.UserItem userItem = this.listener;
        ZenreRexViewCallbacks viewModel = this.viewModel;

        boolean userHasCreatedAt;
        boolean followVisible;
        int textAppearanceRes;
        String metaLabel;
        boolean meUsernameIsNotEmpty;
        boolean meUsernameIsEmpty;
        String url;
        String createdAt;
        int followingCount;
        int followerCount;
        boolean follow;
        int postCount;

        // 7 is bits 1, 2 and 4, so this block runs when any input or a full invalidate is pending.
        if ((flags & 7L) != 0) {
            // User values are derived only when the listener changed or on a full invalidate. A
            // view model change alone leaves them at their defaults.
            long userDirty = flags & 5L;

            if (userDirty != 0) {
                UserMyResponse userMyResponse;
                boolean itemIsMeUsername;
                if (userItem != null) {
                    userMyResponse = userItem.user;
                    // Intrinsics.areEqual is a null-tolerant equals. A match means this row shows
                    // the own user.
                    itemIsMeUsername = Intrinsics.areEqual(userMyResponse.getUsername(), userItem.meUsername);
                    // A non-empty created-at string turns on the title and subtitle views.
                    userHasCreatedAt = userItem.user.getCreatedAt().length() > 0;
                } else {
                    itemIsMeUsername = false;
                    userHasCreatedAt = false;
                    userMyResponse = null;
                }

                UserMyResponse.Profile profile;
                if (userMyResponse != null) {
                    followingCount = userMyResponse.getFollowingCount();
                    followerCount = userMyResponse.getFollowerCount();
                    follow = userMyResponse.getFollow();
                    profile = userMyResponse.getProfile();
                    postCount = userMyResponse.getPostCount();
                    createdAt = userMyResponse.getCreatedAt();
                } else {
                    followingCount = 0;
                    followerCount = 0;
                    follow = false;
                    postCount = 0;
                    createdAt = null;
                    profile = null;
                }

                if (userDirty != 0) {
                    // Records the follow branch on the local copy: 64 and 256 for following, 32
                    // and 128 for not following.
                    flags = follow ? flags | 64L | 256L : flags | 32L | 128L;
                }

                // The follow button is hidden on the own user's row.
                followVisible = !itemIsMeUsername;
                // Following shows body2_bold with the unfollow label. Not following shows the
                // inverse style with the follow label.
                textAppearanceRes = follow ? R.style.body2_bold : R.style.body2_bold_inverse;

                if (follow) {
                    metaLabel = this.metaView.getResources().getString(R.string.unfollow_button);
                } else {
                    metaLabel = this.metaView.getResources().getString(R.string.follow_button);
                }

                if (profile != null) {
                    url = profile.getProfileImageUrl();
                } else {
                    url = null;
                }
            } else {
                followVisible = false;
                textAppearanceRes = 0;
                userHasCreatedAt = false;
                followingCount = 0;
                followerCount = 0;
                follow = false;
                postCount = 0;
                metaLabel = null;
                url = null;
                createdAt = null;
            }

            // Read directly from the item, so this is set again even when only the view model
            // changed.
            meUsernameIsNotEmpty = userItem != null && userItem.meUsername.length() > 0;

            if ((flags & 7L) != 0) {
                // 1024 marks a non-empty own user name and 512 an empty one. The name is never
                // both, so exactly one of these bits is set.
                flags |= meUsernameIsNotEmpty ? 1024L : 512L;
            }

            meUsernameIsEmpty = !meUsernameIsNotEmpty;

            if ((flags & 7L) != 0) {
                if (meUsernameIsEmpty) {
                    // 16 marks an empty own user name and 8 a non-empty one. It mirrors the
                    // 1024/512 choice above.
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }
        } else {
            meUsernameIsNotEmpty = false;
            followVisible = false;
            meUsernameIsEmpty = false;
            followingCount = 0;
            textAppearanceRes = 0;
            userHasCreatedAt = false;
            followerCount = 0;
            follow = false;
            postCount = 0;
            metaLabel = null;
            createdAt = null;
            url = null;
        }

        // The right icon shows getHasNextPage only when the view model changed or on a full
        // invalidate, and a view model is set. Otherwise it is false.
        boolean myPage = (6L & flags) != 0 && viewModel != null ? viewModel.getHasNextPage() : false;

        boolean search;
        boolean searchHasResult;
        // Bit 16 is set when the own user name is empty, bit 1024 when it is not.
        if ((1040L & flags) != 0) {
            // isSearching is consulted only for an empty own user name.
            if ((16L & flags) != 0 && viewModel != null) {
                search = viewModel.isSearching();
            } else {
                search = false;
            }

            // getCanLoadMore is consulted only for a non-empty own user name.
            if ((1024L & flags) != 0 && viewModel != null) {
                searchHasResult = viewModel.getCanLoadMore();
            } else {
                searchHasResult = false;
            }
        } else {
            searchHasResult = false;
            search = false;
        }

        long countsDirty = 7L & flags;
        int labelTextAppearanceRes;
        if (countsDirty != 0) {
            // Applies the name conditions again so that at most one of search and searchHasResult
            // can be true. For example, with an empty own name and isSearching true, the counts
            // use H5_bold_disabled and the left icon is hidden.
            if (!meUsernameIsEmpty) {
                search = false;
            }
            if (!meUsernameIsNotEmpty) {
                searchHasResult = false;
            }
            if (countsDirty != 0) {
                // Records the style branch on the local copy: 4096 when searching, 2048 otherwise.
                flags |= search ? 4096L : 2048L;
            }
            labelTextAppearanceRes = search ? R.style.H5_bold_disabled : R.style.H5_bold;
        } else {
            labelTextAppearanceRes = 0;
            searchHasResult = false;
        }

        if ((7L & flags) != 0) {
            // The left icon shows only for a non-empty own name when the view model can load more.
            ViewBindingAdapters.setVisible(this.leftIcon, searchHasResult);
            // The follower, following and post count views all share the one style chosen above.
            ViewBindingAdapters.setTextAppearanceRes(this.statusView, labelTextAppearanceRes);
            ViewBindingAdapters.setTextAppearanceRes(this.labelView, labelTextAppearanceRes);
            ViewBindingAdapters.setTextAppearanceRes(this.badgeView, labelTextAppearanceRes);
        }

        // Bit 4 comes only from invalidateAll, so the callbacks are attached on the first pass and
        // not on every rebind.
        if ((4L & flags) != 0) {
            this.leftIcon.setOnClickListener(nameClickCallback);
            this.thumbnail.setOnClickListener(imageClickCallback);
            this.metaView.setOnClickListener(followClickCallback);
            this.separatorView.setOnClickListener(followerClickCallback);
            this.footerSeparator.setOnClickListener(followingClickCallback);
            this.bottomSeparator.setOnClickListener(postsClickCallback);
        }

        if ((6L & flags) != 0) {
            ViewBindingAdapters.setVisible(this.rightIcon, myPage);
        }

        if ((5L & flags) != 0) {
            VellenorImageView imageView = this.thumbnail;
            // The URL is null when the item, user or profile is missing. The default drawable and
            // the circle border type are always passed.
            ViewBindingAdapters.loadImage(imageView, url, null, VellenorImageView.BorderType.CIRCLE_USER_LIST_PROFILE,
                    ColorUtils.getDrawable(imageView.getContext(), R.drawable.ic_mypage_default), 0.0F);
            ViewBindingAdapters.setVisible(this.titleView, userHasCreatedAt);
            ViewBindingAdapters.setVisible(this.subtitleView, userHasCreatedAt);
            AppCompatTextView joinDateView = this.subtitleView;
            registerDate:
            {
                // A null created-at string, when there is no user, leaves the join text as it was.
                // Visibility is already off through userHasCreatedAt.
                if (createdAt != null) {
                    long between;
                    try {
                        // Counts calendar days from the date as written in the string's own offset
                        // to today's date in the device zone. ZonedDateTime.parse needs an
                        // ISO-8601 date-time with an offset.
                        between = ChronoUnit.DAYS.between(ZonedDateTime.parse(createdAt).toLocalDate().atStartOfDay(),
                                LocalDateTime.now().toLocalDate().atStartOfDay());
                    } catch (Exception e) {
                        // An unparsable date leaves the text as it is.
                        break registerDate;
                    }
                    String format = joinDateView.getContext().getString(R.string.my_page_register_date);
                    // The +1 counts the join day itself: a join today shows 1 and a join yesterday
                    // shows 2.
                    joinDateView.setText(String.format(format, TextFormatter.formatCount(between + 1L)));
                }
            }
            TextBindingAdapters.setText(this.metaView, metaLabel);
            ViewBindingAdapters.setTextAppearanceRes(this.metaView, textAppearanceRes);
            // The selected state follows the follow flag, matching the label and style chosen
            // above.
            this.metaView.setSelected(follow);
            ViewBindingAdapters.setVisible(this.metaView, followVisible);
            // statusView shows followers, labelView shows following, and badgeView shows posts,
            // each passed through TextFormatter.formatCount.
            this.statusView.setText(TextFormatter.formatCount(followerCount));
            this.labelView.setText(TextFormatter.formatCount(followingCount));
            this.badgeView.setText(TextFormatter.formatCount(postCount));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any listener or view model bit. Bit 4 still passes every mask
            // used, so the whole row is derived again.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
