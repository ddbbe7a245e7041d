/*
 * Binds a feed post row: profile image, date text, nickname with an official flag, a pinned style
 * with its own background and visibility rules, and two click targets. setVariable routes ids 36,
 * 25, 22 and 29 to typed setters that store the value, mark a dirty bit and request a rebind;
 * executeBindings takes the bits and updates only the views each bit touches. The row root and the
 * icon get their click listeners from the two listener fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.ZenreRexResponse;
import com.vellenor.widget.VellenorImageView;
import app.feed.model.FeedItem;

public final class ZenreRexItemBinding extends ImageActionsBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Read and cleared under the instance lock; the bit meanings are listed in executeBindings.
     */
    public long dirtyFlags;

    public ZenreRexItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots; index 0 is the root layout and the other six are handed to the base
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private ZenreRexItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppCompatImageView) mapBindings[6], (AppCompatImageView) mapBindings[5], (VellenorImageView) mapBindings[1], (AppCompatTextView) mapBindings[3], (AppCompatTextView) mapBindings[2], (AppCompatTextView) mapBindings[4]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.icon.setTag((Object) null);
        this.arrow.setTag((Object) null);
        this.image.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.countText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 36 goes to setSecondClickListener, 25 to setItem, 22 to setSelected and 29 to
        // setFirstClickListener; any other id returns false.
        if (36 == i) {
            setSecondClickListener((View.OnClickListener) obj);
        } else if (25 == i) {
            setItem((FeedItem.PostEntry) obj);
        } else if (22 == i) {
            setSelected((Boolean) obj);
        } else if (29 != i) {
            return false;
        } else {
            setFirstClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public void setSelected(Boolean bool) {
        // Bit 4 drives only the icon's visibility.
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setItem(FeedItem.PostEntry postEntry) {
        // Bit 2 drives every view derived from the post.
        this.item = postEntry;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(View.OnClickListener onClickListener) {
        // Stores into secondClickListener with bit 8, which executeBindings attaches to the icon.
        this.secondClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener onClickListener) {
        // Stores into firstClickListener with bit 1, which executeBindings attaches to the row
        // root.
        this.firstClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.firstClickListener;
        FeedItem.PostEntry postEntry = this.item;
        Boolean bool = this.selected;
        View.OnClickListener onClickListener2 = this.secondClickListener;
        // Flag bits: 1 first listener, 2 item, 4 selected, 8 second listener, 16 full rebind.
        long j2 = j & 18;
        String dateText = null;
        boolean pinned;
        int backgroundColor;
        boolean notPinned;
        boolean official;
        String profileImageUrl;
        String nickname;
        if (j2 != 0) {
            ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post post;
            if (postEntry != null) {
                post = postEntry.post;
                pinned = postEntry.getPinned();
            } else {
                post = null;
                pinned = false;
            }
            if (j2 != 0) {
                j |= pinned ? 64 : 32;
            }
            ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.User user;
            if (post != null) {
                dateText = post.dateText();
                user = post.getUser();
            } else {
                dateText = null;
                user = null;
            }
            // Pinned rows get the blue_500_10 background color, others white.
            backgroundColor = pinned ? ViewDataBinding.getColorFromResource(this.rootLayout, R.color.blue_500_10)
                    : ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white);
            notPinned = !pinned;
            // A missing post or user leaves nickname and image URL null and official false; these
            // values still reach the views.
            if (user != null) {
                nickname = user.getNickname();
                profileImageUrl = user.getProfileImageUrl();
                official = user.getOfficial();
            } else {
                profileImageUrl = null;
                official = false;
                nickname = null;
            }
        } else {
            nickname = null;
            profileImageUrl = null;
            pinned = false;
            backgroundColor = 0;
            official = false;
            notPinned = false;
        }
        // Mask 20 means selected changed or full rebind. safeUnbox turns a null Boolean into
        // false, so an unset selection passes false to setVisible for the icon.
        long j3 = j & 20;
        boolean z = j3 != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        // Mask 24 means second listener changed or full rebind.
        if ((j & 24) != 0) {
            this.icon.setOnClickListener(onClickListener2);
        }
        if (j3 != 0) {
            ViewBindingAdapters.setVisible(this.icon, z);
        }
        // Mask 18 means item changed or full rebind. Example: a row receiving only setItem has
        // flags 2, so 2 & 18 = 2 runs this block while 2 & 20 = 0, 2 & 24 = 0 and 2 & 17 = 0 leave
        // icon visibility and both listeners untouched.
        if ((j & 18) != 0) {
            // The arrow and count views show only on pinned rows, while the date text shows only
            // on unpinned ones.
            ViewBindingAdapters.setVisible(this.arrow, pinned);
            ViewBindingAdapters.loadImage(this.image, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_POST_PROFILE, null, 0.0f);
            ViewBindingAdapters.setBackgroundRes(this.rootLayout, backgroundColor);
            this.titleText.setText(dateText);
            ViewBindingAdapters.setVisible(this.titleText, notPinned);
            ViewBindingAdapters.setHtmlText(this.subtitleText, nickname, official);
            ViewBindingAdapters.setVisible(this.countText, pinned);
        }
        // Mask 17 means first listener changed or full rebind.
        if ((j & 17) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside every mask in executeBindings, so a full rebind updates all
            // views.
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
