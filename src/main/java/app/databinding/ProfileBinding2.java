/*
 * Binds the profile-edit screen to a ProfileViewModel. The view model's image, button and toolbar
 * LiveData feed the views, and clicks go back out as ProfileEvent dispatches. setVariable stores
 * the view model and marks bit 16, and LiveData changes reach onFieldChange, which sets one bit
 * per source. executeBindings snapshots and clears the flags, rereads only the sources whose bits
 * are set, re-registers observers, writes the views and finally runs the included toolbar binding.
 * The toolbar is a child binding whose pending state, invalidation and lifecycle owner are
 * forwarded from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.profile.ProfileViewModel;
import com.vellenor.widget.VellenorEditText;
import com.vellenor.widget.VellenorImageView;
import app.insets.ViewInsetter;
import app.profile2.ProfileEvent;
import app.profile2.ProfileViewState;
import app.toolbar.ToolbarItem;

public final class ProfileBinding2 extends ProfileBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ClickListener nextButtonClickListener;
    public final ClickListener profileImageClickListener;
    public final ClickListener profileImageButtonClickListener;
    public final CoordinatorLayout rootLayout;
    public long dirtyFlags;

    static {
        // Nine binding slots: 0 is the root coordinator layout, 1 to 4 are the views passed to
        // ProfileBinding, 5 is the included toolbar binding, and 6 to 8 are plain views found by
        // id.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        // The toolbar layout is included under the root (slot 0), and its binding lands in slot 5,
        // which the constructor casts to ToolbarBinding.
        layouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 6);
        viewIdMap.put(R.id.appCompatImageView3, 7);
        viewIdMap.put(R.id.appCompatImageView4, 8);
    }

    public ProfileBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AppCompatTextView) objArr[4], (VellenorEditText) objArr[3], (VellenorImageView) objArr[1], (ToolbarBinding) objArr[5], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1;
        this.label.setTag(null);
        this.input.setTag(null);
        this.image.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebinds run through
        // this binding's pass.
        setContainedBinding((ViewDataBinding) objArr[5]);
        this.rootLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.counterText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each ClickListener's integer is the id onClick receives. executeBindings attaches 3 to
        // the label, 1 to the image and 2 to the counter text.
        this.nextButtonClickListener = new ClickListener(this, 3);
        this.profileImageClickListener = new ClickListener(this, 1);
        this.profileImageButtonClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * This and the other three onChange handlers accept only field id 0 and then OR in their own
     * dirty bit, so the next executeBindings rereads that source. Any other id returns false and
     * records nothing.
     */
    private boolean onChangeLoadingState(int i, MutableLiveData<ProfileViewState.ProfileImageState> liveData) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsState(int i, MutableLiveData<ProfileViewState.NextButtonState> liveData) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 matches none of executeBindings' masks. Setting it only leaves work pending, and that
     * pass then ends by running the toolbar binding.
     */
    private boolean onChangeToolbar(int i, ToolbarBinding toolbarBinding) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarState(int i, MutableLiveData<ToolbarItem> liveData) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeToolbar(i2, (ToolbarBinding) obj);
            case 1:
                return onChangeLoadingState(i2, (MutableLiveData) obj);
            case 2:
                return onChangeSettingsState(i2, (MutableLiveData) obj);
            case 3:
                return onChangeToolbarState(i2, (MutableLiveData) obj);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = false;
        if (56 == i) {
            this.viewModel = (ProfileViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(56);
            requestRebind();
            z = true;
        }
        return z;
    }

    @Override
    public final void onClick(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ProfileViewModel profileViewModel = this.viewModel;
                    if (profileViewModel != null) {
                        profileViewModel.getEventChannel().dispatch(ProfileEvent.ProfileBackPressed.INSTANCE);
                    }
                }
            } else {
                ProfileViewModel profileViewModel2 = this.viewModel;
                if (profileViewModel2 != null) {
                    profileViewModel2.getEventChannel().dispatch(ProfileEvent.ProfileImageClicked.INSTANCE);
                }
            }
        } else {
            ProfileViewModel profileViewModel3 = this.viewModel;
            if (profileViewModel3 != null) {
                profileViewModel3.getEventChannel().dispatch(ProfileEvent.ProfileImageClicked.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String buttonText;
        boolean buttonEnabled;
        String imageUrl;
        ToolbarItem toolbarItem;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and causes another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel profileViewModel = this.viewModel;
        // bits: 1 toolbar binding, 2 image state, 4 button state, 8 toolbar item, 16 view model, 32 initial bind
        if ((62 & j) != 0) {
            // Example: a button LiveData change sets only bit 4. 62&4 enters this block, but 50&4
            // is 0, so imageUrl stays null. 52&4 rereads text and enabled, and 56&4 is 0. The
            // writes below use the same masks, so the untouched values are never applied.
            if ((j & 50) != 0) {
                MutableLiveData<ProfileViewState.ProfileImageState> loadingState = profileViewModel != null ? profileViewModel.getLoadingState() : null;
                // Re-registering with whatever LiveData the current view model returns, or null
                // without one, moves the observer when the view model changes.
                updateLiveDataRegistration(1, loadingState);
                ProfileViewState.ProfileImageState imageState = loadingState != null ? loadingState.getValue() : null;
                imageUrl = imageState != null ? imageState.getImageUrl() : null;
            } else {
                imageUrl = null;
            }
            if ((j & 52) != 0) {
                MutableLiveData<ProfileViewState.NextButtonState> settingsState = profileViewModel != null ? profileViewModel.getSettingsState() : null;
                updateLiveDataRegistration(2, settingsState);
                ProfileViewState.NextButtonState buttonState = settingsState != null ? settingsState.getValue() : null;
                if (buttonState != null) {
                    buttonText = buttonState.getText();
                    buttonEnabled = buttonState.getEnabled();
                } else {
                    // No state yet leaves the button with no text and disabled.
                    buttonEnabled = false;
                    buttonText = null;
                }
            } else {
                buttonEnabled = false;
                buttonText = null;
            }
            if ((j & 56) != 0) {
                MutableLiveData<ToolbarItem> toolbarState = profileViewModel != null ? profileViewModel.getUiState() : null;
                updateLiveDataRegistration(3, toolbarState);
                toolbarItem = toolbarState != null ? toolbarState.getValue() : null;
            } else {
                toolbarItem = null;
            }
        } else {
            buttonEnabled = false;
            toolbarItem = null;
            buttonText = null;
            imageUrl = null;
        }
        if ((52 & j) != 0) {
            this.label.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.label, buttonText);
        }
        // Bit 32 is only set by invalidateAll. Listeners, the input type and hint, and insets are
        // therefore applied on a full invalidation, not on every data change.
        if ((32 & j) != 0) {
            this.label.setOnClickListener(this.nextButtonClickListener);
            ViewBindingAdapters.setEditTextType(this.input, VellenorEditText.Type.Profile);
            VellenorEditText text = this.input;
            ViewBindingAdapters.setHint(text, text.getResources().getString(R.string.profile_nickname_hint));
            this.image.setOnClickListener(this.profileImageClickListener);
            ViewInsetter.applyInsets(this.rootLayout, false, true, false);
            this.counterText.setOnClickListener(this.profileImageButtonClickListener);
        }
        if ((50 & j) != 0) {
            ViewBindingAdapters.loadImage(this.image, imageUrl, VellenorImageView.ImageType.PROFILE_PREVIEW, VellenorImageView.BorderType.CIRCLE_LINE_PRIMARY_1DP, null, 0.0f);
        }
        if ((j & 56) != 0) {
            // Runs only for bits 8, 16 or 32, so the toolbar handler is replaced only when the
            // toolbar item or view model may have changed.
            this.toolbar.setHandler(toolbarItem);
        }
        // The toolbar binding runs at the end of every pass, after setHandler, so it binds the new
        // item within this same pass.
        executeBindingsOn(this.toolbar);
    }
}
