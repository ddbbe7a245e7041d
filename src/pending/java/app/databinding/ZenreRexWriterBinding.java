/*
 * Binds one user row in the mention suggestions shown while writing a post: the suggested user's
 * profile image is loaded with the CIRCLE_LINE_PRIMARY_1DP border type, and the nickname with its
 * official flag goes to countText through setHtmlText. A stores the suggestion (bit 1) or the view
 * model (bit 2); n snapshots and clears dirtyFlags under the lock and applies the views; s resets
 * to the initial bit 4 and schedules a pass. A click on the row hands the user's username and
 * nickname to the view model, reading both at click time.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.vellenor.data.remote.model.response.UserResponse;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;
import com.vellenor.widget.VellenorImageView;
import pelvozo.MentionSuggestion;
import ui.binding.ViewBindingAdapters;

public final class ZenreRexWriterBinding extends ZenreRexPostWriteBinding5 implements ClickListener.ClickHandler {

    // Bits: 1 = suggestion, 2 = view model, 4 = initial binding
    public long dirtyFlags;
    public final ClickListener clickCallback;
    public final LinearLayoutCompat rootLayout;

    public ZenreRexWriterBinding(DataBindingComponent component, View root) {
        // Three slots: 0 the root row, 1 the image view and 2 the text view handed to the
        // superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private ZenreRexWriterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (VellenorImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits stay set until s below narrows the mask to the initial bit 4.
        dirtyFlags = -1L;
        imageView.setTag(null);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        countText.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Created once; n attaches it to the row only on a pass carrying the initial bit.
        clickCallback = new ClickListener(this, 1);
        s();
    }

    @Override
    public final boolean A(int fieldId, Object object) {
        // Id 25 is the suggestion and 56 the view model; other ids return false.
        if (25 == fieldId) {
            draft = (MentionSuggestion.UserSuggestion) object;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            k(25);
            x();
        } else if (56 == fieldId) {
            viewModel = (ZenreRexPostWriteViewModel) object;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            k(56);
            x();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int index) {
        MentionSuggestion.UserSuggestion data = draft;
        ZenreRexPostWriteViewModel viewModel = ZenreRexWriterBinding.this.viewModel;
        // The chain requires the view model, suggestion, user and profile in turn; if any is null
        // the click is ignored, so a user without a profile cannot be mentioned from this row.
        boolean dataNotNull = (viewModel != null);
        if (dataNotNull) {
            dataNotNull = data != null;
            if (dataNotNull) {
                dataNotNull = data.user != null;
                if (dataNotNull) {
                    dataNotNull = data.user.getProfile() != null;
                }
            }
        }
        if (dataNotNull) {
            String username = data.user.getUsername();
            // The username is read from the user itself, the nickname from the profile checked
            // above.
            String nickname = data.user.getProfile() == null ? null : data.user.getProfile().getNickname();
            viewModel.onUserMentionClicked(username, nickname);
        }
    }

    @Override
    public final void n() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MentionSuggestion.UserSuggestion userSuggestion = draft;
        String profileImageUrl = null;
        String nickname = null;
        boolean nicknameOfficial = false;
        // Mask 5 is the suggestion bit 1 plus the initial bit 4; the view model bit 2 is left out
        // because only onClick reads it.
        if ((5L & flags) != 0L) {
            UserResponse user = null;
            if (userSuggestion != null) {
                user = userSuggestion.user;
            }
            UserResponse.Profile profile = null;
            if (user != null) {
                profile = user.getProfile();
            }
            // With no user or profile the adapters below still run, with a null URL, a null
            // nickname and official false.
            if (profile != null) {
                nickname = profile.getNickname();
                profileImageUrl = profile.getProfileImageUrl();
                nicknameOfficial = profile.getOfficial();
            }
        }
        if ((flags & 5L) != 0L) {
            ViewBindingAdapters.loadImage(imageView, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_LINE_PRIMARY_1DP, null, 0.0f);
            ViewBindingAdapters.setHtmlText(countText, nickname, nicknameOfficial);
        }
        if ((flags & 4L) != 0L) {
            // Attached only on the initial pass; the same listener serves every later suggestion.
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            // True while any bit is pending; no child bindings are checked.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        x();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        // Returns false for every slot since nothing is observed.
        return false;
    }
}
