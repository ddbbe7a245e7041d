/*
 * Binds a list screen to a ZenreRexListRecentViewModel; the screen has a refresh layout, a list,
 * an animation view, a like button and a shadow view. executeBindings reads the view model's
 * stateEvents and headerDividerState LiveData: the first sets the like button's visibility and the
 * second the shadow view's. Tapping the like button dispatches OnWriteClicked through the view
 * model's dispatcher. Dirty bits record which source changed. Two extra bits, 32 and 64, note
 * during a pass which branch of the floating state was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.feed.model.PostTagUiState;
import app.feed.model.ZenreRexIntent;

public final class ZenreRexListBinding3 extends RecentZenreRexBinding implements ClickListener.ClickHandler {

    /**
     * Ids mapped to slots 3 to 6; slots 3, 5 and 6 are handed to the superclass, while slot 4 is
     * only found.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits 1, 2 and 4 stand for the LiveData at local fields 0, 1 and 2; 8 means the viewModel was
     * set and 16 is a full invalidate. 32 and 64 are set only on the local copy inside
     * executeBindings, never on this field.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView likeButton;
    public final View shadowView;
    public final ClickListener clickListener;

    static {
        viewsWithIds.put(R.id.refreshLayout, 3);
        viewsWithIds.put(R.id.header, 4);
        viewsWithIds.put(R.id.rv_zenrerex, 5);
        viewsWithIds.put(R.id.iv_like, 6);
    }

    public ZenreRexListBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private ZenreRexListBinding3(DataBindingComponent component, View root, Object[] tags) {
        super(component, root, (LottieAnimationView) tags[6], (SmartRefreshLayout) tags[3], (RecyclerView) tags[5]);
        // Slot 0 is the root; slots 1 and 2 are the like button and shadow view kept here.
        ConstraintLayout container = (ConstraintLayout) tags[0];
        container.setTag(null);
        this.likeButton = (AppCompatImageView) tags[1];
        this.likeButton.setTag(null);
        this.shadowView = (View) tags[2];
        this.shadowView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Each handler sets its own bit only for field id 0 and returns true, so a rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelHideWriteButtonState((LiveData<?>) object, fieldId);
            case 1:
                return this.onChangeViewModelFloatingWriteButtonState((LiveData<?>) object, fieldId);
            case 2:
                return this.onChangeViewModelHeaderDividerState((LiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHideWriteButtonState(LiveData<?> hideWriteButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFloatingWriteButtonState(LiveData<?> floatingWriteButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHeaderDividerState(LiveData<?> headerDividerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Id 56 is the view model; bit 8 makes the next pass look up both LiveData on it again.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (56 == variableId) {
            this.viewModel = (ZenreRexListRecentViewModel) object;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(56);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ZenreRexListRecentViewModel viewModel = this.viewModel;
        boolean showFloatingButton = false;
        boolean buttonState = false;
        boolean hideWriteStatus2 = false;
        // 31 is bits 1 through 16. 27 (bits 1, 2, 8, 16) drives the like button, and 28 (bits 4,
        // 8, 16) drives the shadow view.
        if ((31L & dirtyFlags) != 0) {
            long state = dirtyFlags & 27L;
            if (state != 0) {
                // The floating write button follows the list screen state (stateEvents).
                LiveData<PostTagUiState.ZenreRexScreen> floatingState = viewModel != null ? viewModel.getStateEvents() : null;
                // Registered under local field 1, so a new stateEvents value returns through
                // onFieldChange case 1 and sets bit 2.
                this.updateLiveDataRegistration(1, floatingState);
                PostTagUiState.ZenreRexScreen viewState = floatingState != null ? floatingState.getValue() : null;
                // A null view model, LiveData or value counts as not shown.
                buttonState = viewState != null ? viewState.isShown : false;
                if (state != 0) {
                    // the hide state is only read while the floating button is shown
                    dirtyFlags = buttonState ? dirtyFlags | 64L : dirtyFlags | 32L;
                }
            }

            if ((28L & dirtyFlags) != 0) {
                LiveData<PostTagUiState.Header> headerState = viewModel != null ? viewModel.getHeaderDividerState() : null;
                this.updateLiveDataRegistration(2, headerState);
                PostTagUiState.Header dividerState = headerState != null ? headerState.getValue() : null;
                showFloatingButton = dividerState != null ? dividerState.isShown : false;
            }
        }

        if ((dirtyFlags & 64L) != 0) {
            // The list view models hold no state that hides the write button: it is never hidden.
            hideWriteStatus2 = false;
            hideWriteStatus2 = !hideWriteStatus2;
        }

        // Example: stateEvents emits with isShown true, so flags are 2, then 2|64. Bit 64 makes
        // hideWriteStatus2 true, 27 & flags is nonzero and buttonState stays true, so the button
        // is shown. With isShown false, bit 32 is set instead and buttonState becomes false.
        long state = 27L & dirtyFlags;
        if (state != 0 && buttonState) {
            buttonState = hideWriteStatus2;
        } else {
            buttonState = false;
        }

        // The listener is attached only on a full bind; onClick reads the current view model at
        // tap time.
        if ((16L & dirtyFlags) != 0) {
            this.likeButton.setOnClickListener(this.clickListener);
        }

        if (state != 0) {
            ViewBindingAdapters.setVisible(this.likeButton, buttonState);
        }

        // Follows headerDividerState's isShown, read into showFloatingButton above; a null value
        // passes false.
        if ((28L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.shadowView, showFloatingButton);
        }

    }

    /**
     * Does nothing without a view model. The source id is not checked, since this binding creates
     * only one listener.
     */
    @Override
    public final void onClick(int sourceId) {
        ZenreRexListRecentViewModel viewModel = this.viewModel;
        boolean result = viewModel != null;

        if (result) {
            viewModel.getDispatcher().dispatch(ZenreRexIntent.OnWriteClicked.INSTANCE);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
