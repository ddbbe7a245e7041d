/*
 * Binds a home recommendation row: a circular profile image taken from the main view model's
 * toolbar state and a title built from the recommendation item. setVariable stores either variable
 * and sets a dirty bit, onFieldChange sets another when the observed toolbar-state LiveData
 * changes, and executeBindings reads and clears all bits under the lock, then refreshes only the
 * views whose inputs changed. Bit 1 is the LiveData, bit 2 the item, bit 4 the view model and bit
 * 8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.event.HomeItem;
import app.analytics.event.HomeUiState;
import ui.binding.ViewBindingAdapters;

public final class HomeSectionBinding extends MainBinding7 {
    /**
     * Maps the rv_title view id to binding slot 3, which the private constructor casts to the
     * RecyclerView argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rv_title, 3);
    }

    public HomeSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (VellenorImageView) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        // Starting at -1 marks everything dirty; invalidateAll then narrows it to bit 8, which
        // both masks in executeBindings contain.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 25 is the recommendation item and 56 the main view model; any other id
        // returns false to report it was not handled.
        if (25 == variableId) {
            this.mEventHandler = (HomeItem.RecommendationItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        } else if (56 != variableId) {
            return false;
        } else {
            this.mMainViewModel = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        Home.HomePayload.HomeRecommendation.Subject subject;
        LiveData<HomeUiState.ToolbarState> profileImageLive;
        HomeUiState.ToolbarState toolbarState;
        long j;
        CharSequence title;
        String profileUrl = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a variable set after that point leaves
        // its bit set for the next pass.
        HomeItem.RecommendationItem recommendationItem = this.mEventHandler;
        MainViewModel mainViewModel = this.mMainViewModel;
        // Mask 10 is bits 2 and 8: the title is rebuilt only when the item changes or on full
        // invalidation, and a null anywhere in the item, recommendation or subject chain yields a
        // null title.
        if ((j & 10) != 0) {
            Home.HomePayload.HomeRecommendation homeRecommendation;
            String nickname;
            if (recommendationItem != null) {
                homeRecommendation = recommendationItem.getRecommendation();
                nickname = recommendationItem.getNickname();
            } else {
                nickname = null;
                homeRecommendation = null;
            }
            if (homeRecommendation != null) {
                subject = homeRecommendation.getSubject();
            } else {
                subject = null;
            }
            if (subject != null) {
                title = subject.title(nickname);
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // Mask 13 is bits 1, 4 and 8. For example setVariable(56, vm) leaves j = 4: 13 & 4 is
        // nonzero so the image reloads, while 10 & 4 is zero so the title is untouched.
        if ((13 & j) != 0) {
            if (mainViewModel != null) {
                profileImageLive = mainViewModel.getToolbarState();
            } else {
                profileImageLive = null;
            }
            // Registering on local field 0, or clearing it with null, routes later emissions to
            // onFieldChange(0, ...), which sets bit 1.
            updateLiveDataRegistration(0, profileImageLive);
            if (profileImageLive != null) {
                toolbarState = profileImageLive.getValue();
            } else {
                toolbarState = null;
            }
            if (toolbarState != null) {
                profileUrl = toolbarState.getProfileImageUrl();
            }
        }
        if ((13 & j) != 0) {
            // A missing view model, state or URL still reaches the adapter, as a null URL.
            ViewBindingAdapters.loadImage(this.imageView, profileUrl, null, VellenorImageView.BorderType.CIRCLE_POST_PROFILE, null, 0.0f);
        }
        if ((j & 10) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; bit 8 alone satisfies both view
            // masks.
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only field 0 of local observable 0 is tracked; returning true marks the binding as
        // needing a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
