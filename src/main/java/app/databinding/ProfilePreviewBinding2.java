/*
 * Binds a profile preview screen: a profile image loaded from the view model's selected-image
 * state, an included toolbar fed from the view model's toolbar LiveData, and top padding equal to
 * the status bar height. Dirty bits: 1 the image-state LiveData, 2 local field 1, 4 the toolbar
 * LiveData, 8 the view model, 16 a full invalidation. executeBindings clears them, updates only
 * views whose masks match, then always runs the included toolbar binding, which this class also
 * invalidates, checks for pending work and hands its lifecycle owner to.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.vellenor.R;
import com.vellenor.data.local.entity.GalleryImage;
import com.vellenor.ui.profilepreview.ProfilePreviewViewModel;

import app.adapters.LayoutBindingAdapters;
import app.extensions.ViewExtensionsKt;
import app.resources.ScreenUtils;
import app.toolbar.ToolbarItem;
import gallery.SelectedImageItem;
import gallery.viewer.SelectionState;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ImageLoadTask;

public final class ProfilePreviewBinding2 extends ProfilePreviewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includes =  new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includes;
        // Root slot 0 includes layout_toolbar as slot 2, so bindings[2] arrives as a
        // ToolbarBinding rather than a plain View.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
    }

    public ProfilePreviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ProfilePreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (ToolbarBinding) bindings[2]);
        this.profileImage.setTag(null);
        // Registering the include as a contained binding routes rebinds it requests through this
        // parent.
        setContainedBinding(this.toolbarBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 56, the view model, is accepted; its bit 8 is in every data mask below
        // (25, 28, 29).
        if (56 != variableId) {
            return false;
        }
        this.viewModel = (ProfilePreviewViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        LiveData<SelectionState.SelectedImageState> targetListener;
        String url;
        SelectedImageItem image;
        long j;
        ToolbarItem item = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfilePreviewViewModel viewModel = this.viewModel;
        long j2 = 16L & j;
        // Status bar height is read only on full invalidation, bit 16; other updates leave the
        // padding as it was.
        float paddingTop = j2 != 0L ? ScreenUtils.INSTANCE.getStatusBarHeight() : 0.0F;
        GalleryImage galleryImage = null;
        // Mask 29 is bits 1, 4, 8 and 16, the union of the image mask 25 (1, 8, 16) and the
        // toolbar mask 28 (4, 8, 16).
        if ((29 & j) != 0) {
            if ((25 & j) != 0) {
                if (viewModel != null) {
                    targetListener = viewModel.getImageState();
                } else {
                    targetListener = null;
                }
                // Observed as local field 0, so each new image state sets bit 1 and reruns only
                // the image branch.
                updateLiveDataRegistration(0, targetListener);
                SelectionState.SelectedImageState rawValue = targetListener != null ? targetListener.getValue() : null;
                image = rawValue != null ? rawValue.getImage() : null;
                if (image != null) {
                    galleryImage = image.getData();
                }
                url = galleryImage != null ? galleryImage.getUrl() : null;
            } else {
                url = null;
            }
            if ((28 & j) != 0) {
                LiveData<ToolbarItem> toolbarStateLive = viewModel != null ? viewModel.getUiState() : null;
                // Toolbar state is local field 2; its emissions set bit 4, which reaches the
                // toolbar branch but not the image one.
                updateLiveDataRegistration(2, toolbarStateLive);
                if (toolbarStateLive != null) {
                    item = toolbarStateLive.getValue();
                }
            }
        } else {
            item = null;
            url = null;
        }
        if ((25 & j) != 0) {
            AppCompatImageView view = this.profileImage;
            Intrinsics.checkNotNullParameter(view, "view");
            if (url != null) {
                try {
                    // The target size is the shorter screen side, e.g. 1080 for a 1080 by 2340
                    // screen; the load is posted to the view's queue instead of running inside the
                    // binding pass.
                    int size = Math.min(ScreenUtils.INSTANCE.getScreenHeight(), ScreenUtils.INSTANCE.getScreenWidth());
                    view.post(new ImageLoadTask(view, url, size));
                } catch (Exception e) {
                    Context context = view.getContext();
                    if (context != null) {
                        String message = context.getString(R.string.zenrerex_post_write_image_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.zenrerex_post_write_image_error)");
                        ViewExtensionsKt.showToast(context, 0, message);
                    }
                    e.printStackTrace();
                }
            }
        }
        if ((j & 28) != 0) {
            // The item, possibly null, goes to the included binding before executeBindingsOn so
            // the child applies it in this same pass.
            this.toolbarBinding.setHandler(item);
        }
        if (j2 != 0L) {
            LayoutBindingAdapters.setPaddingTop(this.mboundView0, paddingTop);
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own bits are
        // clear.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local fields 0, 1 and 2 map to bits 1, 2 and 4; only field id 0 of each counts as a
        // change.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (localFieldId != 2) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarding the owner lets the included toolbar observe its LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
    }
}
