/*
 * Binds a welcome-message row. The profile image loads the message's image url and the text view
 * shows its message, and taps on either go to the ZenreRexListRecentViewModel dispatcher.
 * setVariable stores the welcome message or the view model and asks for a rebind. executeBindings
 * then writes only the parts whose dirty bits are set, and the first full bind also attaches the
 * click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.ViewBindingAdapters;
import app.feed.model.PostTagEvent;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import com.vellenor.widget.VellenorImageView;
import app.feed.model.FeedItem;
import app.feed.model.ZenreRexIntent;

public final class ZenreRexListItemBinding extends ZenreRexListRecentBinding4 implements ClickListener.ClickHandler {
    public final ClickListener profileImageClickListener;
    public final ClickListener messageClickListener;
    public long dirtyFlags;

    public ZenreRexListItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 the profile image and 2 the message text, with no included
        // layouts or extra ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ZenreRexListItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (VellenorImageView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        this.profileImage.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // These ids are what onClick receives: 1 for the profile image and 2 for the message text.
        this.profileImageClickListener = new ClickListener(this, 1);
        this.messageClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set. Mask 5 covers bits 1 and 4, so a full invalidation also reloads
            // the message data, not just the listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (25 == i) {
            this.welcomeMessage = (FeedItem.WelcomeMessage) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 == i) {
            this.viewModel = (ZenreRexListRecentViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int i) {
        // A profile image click sends ClickMyProfile and a message click sends OnWriteClicked.
        // While no view model is bound the click is dropped, and other ids do nothing.
        ZenreRexListRecentViewModel zenreRexListRecentViewModel = null;
        if (i != 1) {
            if (i == 2 && (zenreRexListRecentViewModel = this.viewModel) != null) {
                zenreRexListRecentViewModel.getDispatcher().dispatch(ZenreRexIntent.OnWriteClicked.INSTANCE);
                return;
            }
            return;
        }
        ZenreRexListRecentViewModel zenreRexListRecentViewModel2 = this.viewModel;
        if (zenreRexListRecentViewModel2 != null) {
            zenreRexListRecentViewModel2.getDispatcher().dispatch(PostTagEvent.ClickMyProfile.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        String str;
        synchronized (this) {
            // Reading and clearing under the lock lets a variable set mid-pass schedule another
            // pass instead of being dropped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.WelcomeMessage welcomeMessage = this.welcomeMessage;
        String str2 = null;
        // Bit 2 alone (a new view model) is outside mask 5, so it reloads neither image nor text.
        // Clicks still reach the new view model because onClick reads this.viewModel when tapped.
        if ((j & 5) != 0) {
            if (welcomeMessage != null) {
                String profileImageUrl = welcomeMessage.getProfileImageUrl();
                String message = welcomeMessage.getMessage();
                // Example: an empty url gives true here and, after the negation below, a hidden
                // image. A null url, or a null welcome message, gives false and so a visible
                // image.
                z = profileImageUrl != null ? profileImageUrl.isEmpty() : false;
                str = message;
                str2 = profileImageUrl;
            } else {
                z = false;
                str = null;
            }
            // the profile image is shown only when an image url is present
            z = !z;
        } else {
            z = false;
            str = null;
        }
        if ((j & 5) != 0) {
            // Visibility, image and text are written together whenever bit 1 or 4 is set. A null
            // welcome message therefore clears the text and passes a null url to loadImage.
            ViewBindingAdapters.setVisible(this.profileImage, z);
            ViewBindingAdapters.loadImage(this.profileImage, str2, null, VellenorImageView.BorderType.CIRCLE_MY_PROFILE, null, 0.0f);
            TextViewBindingAdapter.setText(this.messageText, str);
        }
        if ((j & 4) != 0) {
            // Listeners are attached only on the bit-4 pass; they look up the view model when a
            // click happens, so they need no rewiring later.
            ClickListener onClickListener = this.profileImageClickListener;
            this.profileImage.setOnClickListener(onClickListener);
            ClickListener onClickListener2 = this.messageClickListener;
            this.messageText.setOnClickListener(onClickListener2);
        }
    }
}
